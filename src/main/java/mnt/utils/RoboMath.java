package mnt.utils;

import java.awt.geom.Point2D;

import robocode.Robot;
import robocode.util.Utils;

	/**
	 * Angles are in degrees unless a name ends in Radians. 0 is north and angles grow clockwise,
	 * so x grows with sin and y with cos.
	 */
	public final class RoboMath {
		// Metodos estaticos simples como calcular la distancia 
		
		public static final int TAMAÑO_ROBOT = 36;
		// Máxima velocidad
		public static final int MAX_VELOCITY = 8;
		/**
		 * For example, x=100, distancia=50 and ang=90 give 150.
		 */
		public static double calculaX(double x, double distancia, double ang) {
			return x+(Math.sin(Math.toRadians(ang))*distancia);
		}
		
		public static double calculaY(double y, double distancia, double ang) {
			return y+(Math.cos(Math.toRadians(ang))*distancia);
		}

		// La posición para disparar
		public static double getBearing(Robot miRobot, double x, double y) {
			// atan only returns -90..90. When the target is south of us, 180 is added or
			// subtracted to reach the other half.
			double bearing = Math.toDegrees(Math.atan((x- miRobot.getX())/(y- miRobot.getY())))
					-miRobot.getHeading();
			
			if ( y > miRobot.getY()) {
				return RoboMath.normalRelativeAngle(bearing);
			}
			if ( x > miRobot.getX()) {
				return RoboMath.normalRelativeAngle(180+bearing);
			}
			return RoboMath.normalRelativeAngle(bearing-180);
		}
		// La posición para disparar
		public static double getBearingFromGun(Robot miRobot, double x, double y) {
			// Same as getBearing but relative to the gun heading, so the result is the gun turn
			// needed.
			double bearing = Math.toDegrees( Math.atan( (x- miRobot.getX())/(y- miRobot.getY()) ))
					-miRobot.getGunHeading();
			if ( y > miRobot.getY()) {
				return RoboMath.normalRelativeAngle(bearing);
			}
			if ( x > miRobot.getX()) {
				return RoboMath.normalRelativeAngle(180+bearing);
			}
			return RoboMath.normalRelativeAngle(bearing-180);
		}
		
		// La posición para disparar en tiempo
		public static double getBearing(double rx, double ry, double rang, double x, double y) {
			// Same calculation from an explicit position rx, ry and heading rang, for aiming from
			// a predicted spot.
			double bearing = Math.toDegrees( Math.atan( (x - rx) / (y - ry) ))
					- rang;
			if ( y > ry) {
				return RoboMath.normalRelativeAngle(bearing);
			}
			if ( x > rx) {
				return RoboMath.normalRelativeAngle(180+bearing);
			}
			return RoboMath.normalRelativeAngle(bearing-180);
		}

		// Utilidades de angulos
		// Conver de rangos -360 360 a -180 180
		public static double normalRelativeAngle(double angle) {
			// Convertir a radianes rango 180 a -180 y convertir a graods
			return Math.toDegrees(Utils.normalRelativeAngle(Math.toRadians(angle)));
		}

		public static double normalRelativeAngleR(double r) {
			// Convertir a radianes se mantiene igual de radianes
			if ( r > -Math.PI && r <= Math.PI) {
				return r;
			}
			while ( r  <= -Math.PI) {
				r += 2 * Math.PI;
			}
			while ( r > Math.PI) {
				r -= 2 * Math.PI;
			}
			return r;
			
		}
		// Conver de rangos -180 180 a 0 360
		public static double normalAbsoluteAngle(double ang) {
			if (ang < 0) {
				// Java % keeps the sign of the dividend, hence the 360 added for negatives. For
				// example, -90 gives 270.
				return 360+(ang%360);
			}
			else if (ang >= 360) {
				return ang%360;
			} else return ang;
		}
		
        // Es como el normal excepto que tenemlos que convertir
        // Los grados del robot en radianes
		public static double estimaX(Enemigo e, double tiempo) {
			// Straight-line prediction: position after tiempo ticks at the last heading and speed.
			return e.getX()+Math.sin(Math.toRadians(e.getHeading()))*e.getVelocity()*tiempo;
		}

		public static double estimaX(double x, double angulo, double velocidad, double tiempo) {
			return x+Math.sin(Math.toRadians(angulo))*velocidad*tiempo;
		}

		public static double estimaX(Enemigo e, double tiempo, double difAng) {
			double x=0;
			// difAng is the heading change per tick in degrees. Below 0.00001 it falls back to a
			// straight line to avoid dividing by zero.
			if (Math.abs(difAng)> 0.00001) {
				// Radius of the turning circle is v/omega. For example, speed 8 at 5 degrees per
				// tick gives about 91.7.
				double radius = e.getVelocity()/Math.toRadians(difAng);
				double tothead = tiempo*Math.toRadians(difAng);
				x=e.getX()+radius*Math.cos(Math.toRadians(e.getHeading()))-
						radius*Math.cos(Math.toRadians(e.getHeading())+tothead);
			} else x = estimaX ( e, tiempo);
			return x;
		}

		// Es como el normal excepto que tenemlos que convertir
        // Los grados del robot en radianes
		public static double estimaY(Enemigo e, double tiempo) {
			return e.getY()+Math.cos(Math.toRadians(e.getHeading()))*e.getVelocity()*tiempo;
		}

		public static double estimaY(double y, double angulo, double velocidad, double tiempo) {
			return y+Math.cos(Math.toRadians(angulo))*velocidad*tiempo;
		}

		public static double estimaY(Enemigo e, double tiempo, double difAng) {
			double y=0;
			if (Math.abs(difAng)> 0.00001) {
				double radio = e.getVelocity()/Math.toRadians(difAng);
				double tothead = tiempo*Math.toRadians(difAng);
				y=e.getY()-Math.sin(Math.toRadians(e.getHeading()))*radio+
						Math.sin(Math.toRadians(e.getHeading())+tothead)*radio;
			} else y = estimaY ( e, tiempo);
			return y;
		}
		
		// Resuelve las formulas de Ph2, parametro a resolver es el tiempo.
		private static double aux(Robot miRobot, Enemigo e, Enemigo e2, double tiempo, double potencia) {
			// The heading difference between the two scans is used as the turn per tick. Zero in
			// the result means the bullet meets the enemy at tiempo.
			double difang = normalRelativeAngle(e.getHeading() - e2.getHeading());
			return distancia(miRobot, estimaX(e, tiempo, difang), estimaY(e, tiempo, difang))
					- velocidadBala(potencia)*tiempo;
			
		}
		private static double aux(Robot miRobot, Enemigo e, double tiempo, double potencia) {
			// Se puede distinguir entre usar la velocidad y nuestro calculo 2, same shit.
			return distancia(miRobot, estimaX(e, tiempo), estimaY(e, tiempo))
					- velocidadBala(potencia)*tiempo;
			
		}
		/**
		 * vel replaces the scanned speed, so an assumed enemy speed can be tried.
		 */
		private static double aux(Robot miRobot, Enemigo e, double vel, double tiempo, double potencia) {
			// Se puede distinguir entre usar la velocidad y nuestro calculo 2, same shit.
			return distancia(miRobot, estimaX(e.getX(), e.getHeading(), vel, tiempo),
					estimaY(e.getY(), e.getHeading(), vel, tiempo))
					- velocidadBala(potencia)*tiempo;
			
		}
		public static double velocidadBala(double potencia) {
			// Robocode bullet speed: power 3 gives 11 and power 0.1 gives 19.7.
			return 20-3*potencia;
		}

		
		/**
		 * Secant method on aux starting from 10 and 20 ticks. It stops when two guesses differ by
		 * at most precision, after 15 steps, or when the secant is flat.
		 */
		public static double tiempoDeImpacto(Robot miRobot, Enemigo e, double potencia, double precision){
			double t = 20;
			double ultT = 10;
			double auxUltT = aux(miRobot, e, ultT, potencia);
			// también es mejor usar el giro que se espera
			int i = 15;
			while (Math.abs(t - ultT) > precision && i != 0){
			    --i;
			    double auxT = aux(miRobot, e, t, potencia);
			    //prevenir la division por 0
			    if (auxT - auxUltT == 0) {
			        break;
			    }
			    // Where the line through (ultT, auxUltT) and (t, auxT) crosses zero.
			    double proxT = t - auxT * (t - ultT) / (auxT - auxUltT);
			    ultT = t;
			    t = proxT;
			    auxUltT = auxT;
			}
			return t;
			
		}
		public static double tiempoDeImpacto(Robot miRobot, Enemigo e, double vel, double potencia, double precision){
			double t = 20;
			double ultT = 10;
			double auxUltT = aux(miRobot, e, vel, ultT, potencia);
			// también es mejor usar el giro que se espera
			int i = 15;
			while (Math.abs(t - ultT) > precision && i != 0){
			    --i;
			    double auxT = aux(miRobot, e, vel, t, potencia);
			    //prevenir la division por 0
			    if (auxT - auxUltT == 0) {
			        break;
			    }
			    double proxT = t - auxT * (t - ultT) / (auxT - auxUltT);
			    ultT = t;
			    t = proxT;
			    auxUltT = auxT;
			}
			return t;
			
		}
		public static double tiempoDeImpacto(Robot miRobot, Enemigo e, Enemigo e2, double potencia, double precision){
			double t = 20;
			double ultT = 10;
			double auxUltT = aux(miRobot, e, e2, ultT, potencia);
			// también es mejor usar el giro que se espera
			int i = 15;
			while (Math.abs(t - ultT) > precision && i != 0){
			    --i;
			    double auxT = aux(miRobot, e, e2, t, potencia);
			    //prevenir la division por 0
			    if (auxT - auxUltT == 0) {
			        break;
			    }
			    double proxT = t - auxT * (t - ultT) / (auxT - auxUltT);
			    ultT = t;
			    t = proxT;
			    auxUltT = auxT;
			}
			return t;
			
		}

		public static double dañoPorBala(double potencia) {
			if ( potencia > 1) {
				// Above power 1 the damage gets an extra 2 per unit over 1. For example, power 3
				// gives 16.
				return 4*potencia + 2*(potencia-1);
			} 
			else if (potencia > 3) {
				return 16;
			}
			return 4*potencia;
		}
		
		 public static int sign(double num) {
		     // Zero counts as negative here and returns -1.
		     return (num > 0) ? 1 : -1;

		}
		 
		public static double vidaRecobrada(double potencia) {
			// Energy our robot gets back when a bullet of this power hits.
			return 3*potencia;
		}

		// Que ahorro de 20 lineas -- centralizar aunque el overwhelm creo que queda mejor las de arriba	
		public static double distancia(Robot miRobot, Enemigo e) {
			return Math.sqrt((miRobot.getX() - e.getX())*(miRobot.getX() - e.getX())	+ 
					(miRobot.getY() - e.getY())*(miRobot.getY() - e.getY()));			
		}

		public static double distancia(Robot miRobot, double x, double y) {
			return Math.sqrt((miRobot.getX() - x)*(miRobot.getX() - x)	+ 
					(miRobot.getY() - y)*(miRobot.getY() - y));			
		}

		public static double distancia(double x1, double y1, double x2, double y2) {
			return Math.sqrt((x1 - x2)*(x1 - x2) + (y1 - y2)*(y1 - y2));
		}

		public static long tiempoDeLLegadaDeBala (Robot miRobot,Point2D pos, double bp) {
			// Truncated to whole ticks. For example, 100 px at power 2 (speed 14) gives 7.
			return (long)(RoboMath.distancia(miRobot, pos.getX(), pos.getY()) 
				/ RoboMath.velocidadBala(bp));
	    }

		public static double getAbsBearing(Robot miRobot, Point2D ePos) {
			// atan2(dx, dy) puts 0 at north and runs clockwise, giving -180..180.
			return Math.toDegrees( 
					Math.atan2((ePos.getX() - miRobot.getX()),
							(ePos.getY() - miRobot.getY()) ));
		}

		public static double getAbsBearingRadians(Robot miRobot, Point2D ePos) {
			return Math.atan2((ePos.getX() - miRobot.getX()),
					(ePos.getY() - miRobot.getY()) );
		}

		// Línea de fuego de dos puntos en ángulos absolutos
	    public static double absoluteBearing(Point2D source, Point2D target) {
	        return Math.atan2(target.getX() - source.getX(), target.getY() - source.getY());
	    }



		public static double ajustar(double v, double min, double max) {
			// If min exceeds max, min is returned.
			return Math.max(min, Math.min(max, v));
		}
		public static int ajustar(int v, int min, int max) {
			return Math.max(min, Math.min(max, v));
		}
		
		public static double maxAnguloDeHuida(double bulletVelocity) {
	        // 8 es la velocidad máxima a la que puede huir el enemigo
	        return Math.asin(MAX_VELOCITY / bulletVelocity);
	    }
		
		/**
	     * Calcula una nueva posición aplicando una distancia y un ángulo sobre una
	     * posición inicial en línea recta.
	     */
	    public static Point2D.Double calculaPosicion(Point2D.Double pos, double heading, double distancia) {
	        // heading is in radians here, unlike calculaX and calculaY, which take degrees.
	        return new Point2D.Double(pos.x + distancia * Math.sin(heading), pos.y + distancia * Math.cos(heading));
	    }
	
}
