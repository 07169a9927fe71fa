package mnt;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import mnt.utils.CondicionDeGiroDeRadarCompleto;
import mnt.utils.ControlDeMovimiento;
import mnt.utils.Enemigo;
import mnt.utils.MovimientoEsquivaBalas;
import mnt.utils.RoboMath;
import mnt.utils.Wave;
import robocode.AdvancedRobot;
import robocode.HitByBulletEvent;
import robocode.HitRobotEvent;
import robocode.HitWallEvent;
import robocode.Rules;
import robocode.ScannedRobotEvent;
import robocode.util.Utils;

/**
 * Aims at the most-hit factor; moving and dodging belong to MovimientoEsquivaBalas.
 */
public class Esquivador extends AdvancedRobot {
	/**
	 * Power 2 bullets fly 20 - 3·2 = 14 px per turn.
	 */
	public static final double POTENCIA = 2;
	// Factores de acierto, se guardan entre rondas; el centro es el 12
	private static double factores[] = new double[25];
	private ControlDeMovimiento movimiento;
	private Enemigo enemigo;
	private List<Wave> olas = new ArrayList<Wave>();

	public void run() {
		movimiento = new MovimientoEsquivaBalas(this);
		// The gun and radar turn independently of the body and the gun.
		setAdjustGunForRobotTurn(true);
		setAdjustRadarForGunTurn(true);
		while (true) {
			// Si acabamos de ver al enemigo el radar vuelve sobre el, el doble de su desvio
			// para no perderlo; si no barre hasta verlo. Asi el giro acaba cada turno
			if (enemigo != null && enemigo.getTime() == getTime()) {
				setTurnRadarRightRadians(2 * Utils.normalRelativeAngle(enemigo.getAbsBearingRadians()
						- getRadarHeadingRadians()));
			} else {
				setTurnRadarRightRadians(Rules.RADAR_TURN_RATE_RADIANS);
			}
			movimiento.hacerMovimiento();
			if (enemigo != null) {
				Point2D.Double posEnemigo = new Point2D.Double(enemigo.getX(), enemigo.getY());
				// Iterates backwards so a removal does not skip the next wave.
				for (int i = olas.size() - 1; i >= 0; i--) {
					if (olas.get(i).pasada(posEnemigo)) {
						olas.remove(i);
					}
				}
			}
			waitFor(new CondicionDeGiroDeRadarCompleto(this));
		}
	}

	public void onScannedRobot(ScannedRobotEvent e) {
		movimiento.onScannedRobot(e);
		enemigo = new Enemigo(e, this);
		double absBearing = enemigo.getAbsBearingRadians();
		// Ancho de cada factor con el signo de la direccion lateral del enemigo
		double dirBearing = RoboMath.sign(e.getVelocity() * Math.sin(e.getHeadingRadians() - absBearing))
				* RoboMath.maxAnguloDeHuida(RoboMath.velocidadBala(POTENCIA)) / 12;
		// With all factors at zero it aims straight at the enemy.
		int mejor = 12;
		for (int i = 0; i < factores.length; i++) {
			if (factores[i] > factores[mejor]) {
				mejor = i;
			}
		}
		// For example, mejor 15 aims three widths ahead of the enemy's lateral motion.
		setTurnGunRightRadians(Utils.normalRelativeAngle(absBearing + dirBearing * (mejor - 12)
				- getGunHeadingRadians()));
		// Waves are kept only for bullets actually fired.
		if (setFireBullet(POTENCIA) != null) {
			// The wave counts hits into the static factores, which are kept across rounds.
			olas.add(new Wave(new Point2D.Double(getX(), getY()), absBearing, dirBearing,
					RoboMath.velocidadBala(POTENCIA), factores));
		}
	}

	public void onHitByBullet(HitByBulletEvent e) {
		movimiento.onHitByBullet(e);
	}

	public void onHitRobot(HitRobotEvent e) {
		movimiento.onHitRobot(e);
	}

	public void onHitWall(HitWallEvent e) {
		movimiento.onHitWall(e);
	}
}
