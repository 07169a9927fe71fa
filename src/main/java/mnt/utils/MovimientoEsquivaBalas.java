package mnt.utils;

import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import robocode.AdvancedRobot;
import robocode.BulletHitEvent;
import robocode.HitByBulletEvent;
import robocode.HitRobotEvent;
import robocode.HitWallEvent;
import robocode.ScannedRobotEvent;
import robocode.util.Utils;

/**
 * Dodging movement: it keeps perpendicular to the target and starts a random move when the
 * target's energy drop looks like a shot.
 */
public class MovimientoEsquivaBalas implements ControlDeMovimiento {
	public static final double MOVIMIENTO = 600;
	public static final double MARGEN_PARED = 60; // Estar cerca de la pared
	/**
	 * These fields are static, so every new instance overwrites them with its own robot's
	 * battlefield size.
	 */
	private static Line2D paredIz, paredDer, paredAr, paredAb;
	private static Rectangle2D campoBatalla;
	private Enemigo objetivo;
	private AdvancedRobot miRobot;
	private double direccion = 1; // Empezar yendo hacia adelante
	private double potenciaBala = 0;
	private double tiempoDeLlegada = 0;
	private double tiempoCercaPared = 0;

	
	
	@Override
	public void onScannedRobot(ScannedRobotEvent e) {
		// Solo cuando scaneamos el enemigo y ya teneos información previa
		//  calculamos la potencia de la bala
		if (objetivo != null) {
			// Energy change between two consecutive scans of the target. Only a drop between 0.1
			// and 3 is later taken as a bullet power.
			potenciaBala = objetivo.getEnergy() - e.getEnergy();
		}
		objetivo = new Enemigo(e, miRobot);
	}

	@Override
	public void onHitByBullet(HitByBulletEvent e) {

	}

	@Override
	public void onHitRobot(HitRobotEvent e) {

	}

	@Override
	public void onHitWall(HitWallEvent e) {

	}
	
	public void onBulletHit(BulletHitEvent e) {
    }

	public MovimientoEsquivaBalas(AdvancedRobot robot) {
		miRobot = robot;
		// The field shrunk by MARGEN_PARED on every side. For example, an 800x600 field gives
		// origin 60,60 and size 680x480.
		campoBatalla = new Rectangle2D.Double(MARGEN_PARED, MARGEN_PARED, robot.getBattleFieldWidth()
				- MARGEN_PARED * 2, robot.getBattleFieldHeight() - MARGEN_PARED * 2);
		paredIz = new Line2D.Double(0, 0, 0, robot.getBattleFieldHeight());
		paredDer = new Line2D.Double(robot.getBattleFieldWidth(), 0, robot.getBattleFieldWidth(),
				robot.getBattleFieldHeight());
		paredAr = new Line2D.Double(0, robot.getBattleFieldHeight(), robot.getBattleFieldWidth(),
				robot.getBattleFieldHeight());
		paredAb = new Line2D.Double(0, 0, robot.getBattleFieldWidth(), 0);
	}

	public void hacerMovimiento() {
		if (objetivo != null) {
			double angulo;
			// Giramos perpendiculares al angulo del enemigo
			// Si positivo derecha si negativo izquierda
			angulo = Utils.normalRelativeAngle(objetivo.getBearingRadians() + Math.PI / 2);
			boolean cercaPared = false;
			// Miro que este a menos de MARGEN_PARED de alguna pared
			Point2D.Double miPos = new Point2D.Double(miRobot.getX(), miRobot.getY());
			if (cercaPared(paredIz, miPos) || cercaPared(paredDer, miPos) || cercaPared(paredAr, miPos)
					|| cercaPared(paredAb, miPos)) {
				cercaPared = true;
			}
			miRobot.setTurnRightRadians(angulo);
			if (cercaPared) {
				// Si estamos demasiado cerca de la pared o en la zona
				//tiempoCercaPared sirve utiliza como un temporizador 
				if (tiempoCercaPared > 15) {
					direccion *= -1;
					tiempoCercaPared = 0;
				}
				// Moves half of MOVIMIENTO, up to 300, against the sign of direccion.
				miRobot.setAhead(direccion * -0.5 * MOVIMIENTO);  // Sal de donde estas
				tiempoCercaPared++;
			} else if(--tiempoDeLlegada < (8*Math.random()) 
					&& (potenciaBala >= 0.1&& potenciaBala <= 3)) {
				// La caída de energía del enemigo indica que ha disparado una bala
				tiempoCercaPared = 0;
				// Rough arrival time at bullet speed 20. For example, 400 px away gives 20.
				tiempoDeLlegada = objetivo.getDistance()/20;
				// The value lies in -0.5..0.5, so the move is up to 300 px either way. Its sign
				// also sets the wall escape direction.
				direccion = Math.random()-0.5;
				miRobot.setAhead(direccion * MOVIMIENTO);
			}
		}
	}
	
		
		private boolean cercaPared(Line2D pared, Point2D miPos) {
			// ptLineDist measures to the infinite line. The walls lie on the field edges, so
			// inside the field this equals the distance to that edge.
			if (pared.ptLineDist(miPos) < MARGEN_PARED) {
				return true;
			}
			else {
				return false;
			}

		}

		/**
		 * Faces an absolute heading in radians by the smaller turn, either forwards or backwards.
		 * It returns -1 when the robot should drive in reverse.
		 */
		private int turnTo(double angulo) {
			int dir=1;
			// Turn the shortest angle.
			angulo = Utils.normalRelativeAngle(angulo - miRobot.getHeadingRadians());
			if (angulo > Math.PI/2) {
				angulo -= Math.PI;
				dir=-1;
			} else if (angulo < -Math.PI/2) {
				angulo += Math.PI;
				dir=-1;
			}
			
			miRobot.setTurnRightRadians(angulo);
			return dir;
		}

}
