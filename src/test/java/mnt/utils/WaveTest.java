/*
 * Tests that a passing wave adds 1 to whichever of its 25 bins matches the enemy's angle from the
 * line the wave aimed at.
 */
package mnt.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.geom.Point2D;

import org.junit.Test;

public class WaveTest {
	/**
	 * One bin spans a twelfth of the maximum escape angle at bullet speed 14, so 12 bins lie on
	 * each side of the centre bin.
	 */
	private static final double ANCHO = RoboMath.maxAnguloDeHuida(14) / 12;

	private double[] pasa(double angulo) {
		double factores[] = new double[25];
		Wave ola = new Wave(new Point2D.Double(0, 0), 0, ANCHO, 14, factores);
		Point2D.Double enemigo = new Point2D.Double(100 * Math.sin(angulo), 100 * Math.cos(angulo));
		// 100 px a 14 px por turno: la ola llega en el septimo
		for (int i = 0; i < 6; i++) {
			assertFalse(ola.pasada(enemigo));
		}
		assertEquals(true, ola.pasada(enemigo));
		return factores;
	}

	@Test
	public void cuentaElFactorDondeEstabaElEnemigo() {
		assertEquals(1, pasa(0)[12], 0);
		assertEquals(1, pasa(3 * ANCHO)[15], 0);
		assertEquals(1, pasa(-2 * ANCHO)[10], 0);
	}

	@Test
	public void fueraDelAnguloDeHuidaVaAlExtremo() {
		assertEquals(1, pasa(Math.PI / 2)[24], 0);
		assertEquals(1, pasa(-Math.PI / 2)[0], 0);
	}
}
