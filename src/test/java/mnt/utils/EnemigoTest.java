/*
 * Checks a scan 100 px away at relative bearing 0 from a robot at (100,100) heading 90, which must
 * give (200,100) and absolute bearing 90.
 */
package mnt.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import robocode.ScannedRobotEvent;

public class EnemigoTest {
	@Test
	public void posicionDelEnemigoEnElCampo() {
		Enemigo e = new Enemigo(new ScannedRobotEvent("otro", 100, 0, 100, 0, 8, false),
				new RobotDePrueba(100, 100, 90));
		assertEquals(200, e.getX(), 1e-9);
		assertEquals(100, e.getY(), 1e-9);
		assertEquals(90, e.getAbsBearing(), 1e-9);
	}
}
