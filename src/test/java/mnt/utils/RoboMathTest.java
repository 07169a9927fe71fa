/*
 * Checks RoboMath against hand-worked geometry: bearings from the body and the gun, straight and
 * circular prediction, bullet meeting time, bullet rules against Robocode's Rules, and angle
 * normalisation. The robot sits at (100,100) with heading 10.
 */
package mnt.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import robocode.Rules;
import robocode.ScannedRobotEvent;

public class RoboMathTest {
	private final RobotDePrueba robot = new RobotDePrueba(100, 100, 10);

	// Enemigo 300 px al norte del robot, con su rumbo y velocidad
	private Enemigo enemigo(double rumbo, double velocidad) {
		// A relative bearing of -10 cancels the heading of 10, so the enemy lies due north at
		// (100,400).
		return new Enemigo(new ScannedRobotEvent("otro", 100, -Math.toRadians(10), 300,
				Math.toRadians(rumbo), velocidad, false), robot);
	}

	@Test
	public void bearingsEnLosCuatroCuadrantes() {
		robot.rumboCanon = 20;
		// Each point is a diagonal from (100,100) paired with its absolute bearing; the expected
		// values subtract the body heading 10 or the gun heading 20.
		double[][] puntos = { { 200, 200, 45 }, { 200, 0, 135 }, { 0, 0, -135 }, { 0, 200, -45 } };
		for (double[] p : puntos) {
			assertEquals(p[2] - 10, RoboMath.getBearing(robot, p[0], p[1]), 1e-9);
			assertEquals(p[2] - 20, RoboMath.getBearingFromGun(robot, p[0], p[1]), 1e-9);
		}
	}

	@Test
	public void prediccionRectaYEnCirculo() {
		Enemigo e = enemigo(90, 8);
		// Heading 90 at 8 px per turn for 10 turns moves 80 px east, so x is 180 and y stays 400.
		assertEquals(180, RoboMath.estimaX(e, 10), 1e-9);
		assertEquals(400, RoboMath.estimaY(e, 10), 1e-9);
		e.setHeading(0);
		// 10 grados por turno durante 18 turnos: media vuelta de radio 8 / (10 grados en radianes)
		double diametro = 2 * 8 / Math.toRadians(10);
		assertEquals(100 + diametro, RoboMath.estimaX(e, 18, 10), 1e-9);
		assertEquals(400, RoboMath.estimaY(e, 18, 10), 1e-9);
		assertEquals(100 - diametro, RoboMath.estimaX(e, 18, -10), 1e-9);
		assertEquals(400, RoboMath.estimaY(e, 18, -10), 1e-9);
	}

	@Test
	public void tiempoDeImpactoDondeLaBalaAlcanzaAlEnemigo() {
		Enemigo e = enemigo(90, 8);
		// Power 2 gives a bullet speed of 20 - 3·2 = 14, so at the returned time the predicted
		// enemy must lie 14 times t away.
		double t = RoboMath.tiempoDeImpacto(robot, e, 2, 0.001);
		assertEquals(14 * t, RoboMath.distancia(robot, RoboMath.estimaX(e, t), RoboMath.estimaY(e, t)), 0.01);
		// This overload takes the enemy's velocity, here -6, and is checked against a straight
		// prediction from (100,400) heading 90 at that velocity.
		t = RoboMath.tiempoDeImpacto(robot, e, -6, 2, 0.001);
		assertEquals(14 * t, RoboMath.distancia(robot, RoboMath.estimaX(100, 90, -6, t),
				RoboMath.estimaY(400, 90, -6, t)), 0.01);
		// El giro lleva su lado: de 20 a 10 grados gira a la izquierda, de 359 a 1 solo 2 grados
		double[][] rumbos = { { 10, 20, -10 }, { 1, 359, 2 } };
		for (double[] r : rumbos) {
			e = enemigo(r[0], 8);
			// The turn rate comes from the second enemy's heading to the first's, and the
			// prediction is checked using that rate, r[2].
			t = RoboMath.tiempoDeImpacto(robot, e, enemigo(r[1], 8), 2, 0.001);
			assertEquals(14 * t, RoboMath.distancia(robot, RoboMath.estimaX(e, t, r[2]),
					RoboMath.estimaY(e, t, r[2])), 0.01);
		}
	}

	@Test
	public void reglasDeLasBalasComoRobocode() {
		for (double potencia : new double[] { 0.1, 0.5, 1, 2, 3 }) {
			assertEquals(Rules.getBulletSpeed(potencia), RoboMath.velocidadBala(potencia), 1e-9);
			assertEquals(Rules.getBulletDamage(potencia), RoboMath.dañoPorBala(potencia), 1e-9);
			assertEquals(Rules.getBulletHitBonus(potencia), RoboMath.vidaRecobrada(potencia), 1e-9);
		}
	}

	@Test
	public void normalizacionDeAngulos() {
		assertEquals(-90, RoboMath.normalRelativeAngle(270), 1e-9);
		assertEquals(170, RoboMath.normalRelativeAngle(-190), 1e-9);
		assertEquals(-Math.PI / 2, RoboMath.normalRelativeAngleR(3 * Math.PI / 2), 1e-9);
		assertEquals(Math.PI / 2, RoboMath.normalRelativeAngleR(-7 * Math.PI / 2), 1e-9);
		assertEquals(270, RoboMath.normalAbsoluteAngle(-90), 1e-9);
		assertEquals(90, RoboMath.normalAbsoluteAngle(450), 1e-9);
	}
}
