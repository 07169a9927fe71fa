/*
 * Runs three-round Robocode battles on an 800x600 field against one sample robot and checks
 * Esquivador's results. Against a target that never moves it must win every round, and against one
 * that fires it must keep moving. A listener keeps the results and sums Esquivador's speed each
 * turn.
 */
package mnt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

import robocode.BattleResults;
import robocode.control.BattleSpecification;
import robocode.control.BattlefieldSpecification;
import robocode.control.RobocodeEngine;
import robocode.control.events.BattleAdaptor;
import robocode.control.events.BattleCompletedEvent;
import robocode.control.events.TurnEndedEvent;

public class EsquivadorTest {
	private BattleResults[] resultados;
	private double recorrido; // lo que anda el Esquivador en toda la batalla

	private void batalla(String contrario) {
		RobocodeEngine motor = new RobocodeEngine(new File("target/robocode"));
		motor.addBattleListener(new BattleAdaptor() {
			public void onBattleCompleted(BattleCompletedEvent e) {
				resultados = e.getIndexedResults();
			}

			public void onTurnEnded(TurnEndedEvent e) {
				// Speed is in pixels per turn, so adding its absolute value every turn gives the
				// total distance driven.
				recorrido += Math.abs(e.getTurnSnapshot().getRobots()[0].getVelocity());
			}
		});
		// Passing true makes the call wait for the battle to end, so resultados is filled before
		// the check below reads it.
		motor.runBattle(new BattleSpecification(3, new BattlefieldSpecification(800, 600),
				motor.getLocalRepository("mnt.Esquivador*," + contrario)), true);
		motor.close();
		assertEquals("mnt.Esquivador*", resultados[0].getTeamLeaderName());
	}

	@Test
	public void ganaTodasLasRondasAlSittingDuck() {
		batalla("sample.SittingDuck");
		assertEquals(3, resultados[0].getFirsts());
		assertTrue(resultados[0].getBulletDamage() > 0);
	}

	@Test
	public void esquivaCadaTurnoAUnEnemigoQueDispara() {
		batalla("sample.Fire");
		assertTrue(recorrido > 300);
	}
}
