/*
 * Tests the dodging movement on a RobotDePrueba, which keeps the last ahead distance and turn it
 * is given. Each test scans an enemy 200 px away at bearing 30. It then checks the orders for a
 * robot near a wall and for an enemy whose energy drops or stays the same.
 */
package mnt.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import robocode.ScannedRobotEvent;

public class MovimientoEsquivaBalasTest {
	private RobotDePrueba robot;
	private MovimientoEsquivaBalas movimiento;

	/**
	 * Each energy value is one scan, so two values give the movement a before and an after energy.
	 */
	private void escanea(double x, double y, double... energias) {
		robot = new RobotDePrueba(x, y, 0);
		movimiento = new MovimientoEsquivaBalas(robot);
		for (double energia : energias) {
			movimiento.onScannedRobot(new ScannedRobotEvent("otro", energia, Math.toRadians(30), 200, 0, 0, false));
		}
	}

	@Test
	public void cercaDeLaParedRetrocedeYCambiaALos15Turnos() {
		escanea(30, 300, 100);
		for (int i = 0; i < 16; i++) {
			movimiento.hacerMovimiento();
			assertEquals(-300, robot.avance, 0);
		}
		movimiento.hacerMovimiento();
		assertEquals(300, robot.avance, 0);
	}

	@Test
	public void siElEnemigoDisparaSeMueveEnPerpendicular() {
		escanea(400, 300, 100, 98);
		movimiento.hacerMovimiento();
		// Bearing 30 plus 90 degrees puts the robot perpendicular to the enemy, since its own
		// heading is 0.
		assertEquals(Math.toRadians(120), robot.giro, 1e-9);
		assertNotEquals(0, robot.avance, 0);
	}

	@Test
	public void sinDisparoNoSeMueve() {
		escanea(400, 300, 100, 100);
		movimiento.hacerMovimiento();
		assertEquals(Math.toRadians(120), robot.giro, 1e-9);
		assertNull(robot.avance);
	}
}
