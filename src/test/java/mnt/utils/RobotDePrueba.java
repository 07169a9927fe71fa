package mnt.utils;

import robocode.AdvancedRobot;

// Robot sin motor: da posicion, rumbos y campo, y apunta las ordenes de movimiento
public class RobotDePrueba extends AdvancedRobot {
	/**
	 * These are package-visible so tests set and read them directly; headings are in degrees.
	 */
	double x, y, rumbo, rumboCanon;
	/**
	 * Double rather than double, so null shows an order was never given.
	 */
	Double avance, giro;

	RobotDePrueba(double x, double y, double rumbo) {
		this.x = x;
		this.y = y;
		this.rumbo = rumbo;
	}

	public double getX() { return x; }
	public double getY() { return y; }
	public double getHeading() { return rumbo; }
	public double getGunHeading() { return rumboCanon; }
	public double getBattleFieldWidth() { return 800; }
	public double getBattleFieldHeight() { return 600; }
	public void setAhead(double distancia) { avance = distancia; }
	public void setTurnRightRadians(double angulo) { giro = angulo; }
}
