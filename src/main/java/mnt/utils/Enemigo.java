/*
 * Holds one scanned robot's reading, built from a ScannedRobotEvent plus our robot's pose at that
 * moment, with its absolute position worked out once at construction. Angles are kept in degrees,
 * and the radian getters convert on every call. The copy constructor duplicates every field, so an
 * older snapshot can be kept beside a newer one.
 */
package mnt.utils;

import robocode.Robot;
import robocode.ScannedRobotEvent;

public class Enemigo {
	// El enemigo que estamos escaneando
	private String nombre=null;
	private double distancia=0;
	private double relAngulo=0;
	private double rumbo=0;
	private double absRelAng=0;
	private double velocidad=0;
	private double energia=0;
	private double x=0;
	private double y=0;
	private long	tiempo=0;

	
	public Enemigo(ScannedRobotEvent e, Robot miRobot) {
		nombre = e.getName();
		distancia = e.getDistance();
		relAngulo = e.getBearing();
		// Bearing plus our heading, not normalised: bearing 90 with heading 300 gives 390, which
		// sin and cos still treat as 30.
		absRelAng = e.getBearing() + miRobot.getHeading();
		rumbo = e.getHeading();
		velocidad = e.getVelocity();
		energia =   e.getEnergy();
		tiempo = e.getTime();
		// Headings run clockwise from north, so x uses sin and y uses cos: from (50,50), absolute
		// bearing 90 and distance 100 give (150,50).
		x=RoboMath.calculaX(miRobot.getX(), distancia, absRelAng);
		y=RoboMath.calculaY(miRobot.getY(), distancia, absRelAng);
	}
	
	public Enemigo(Enemigo e) {
		nombre = e.nombre;
		distancia = e.distancia;
		relAngulo = e.relAngulo;
		rumbo = e.rumbo;
		absRelAng = e.absRelAng;
		velocidad = e.velocidad;
		energia = e.energia;
		x = e.x;
		y = e.y;
		tiempo = e.getTime();
	}
	
	// Reemplazo los set y get del evento para añadir la X en los campos no podemos sobrecargar
	public void setName(String nombre) {
		this.nombre=nombre;
	}

	public void setDistance(double dist) {
		this.distancia=dist;
	}

	public void setBearing(double bearing ) {
		this.relAngulo=bearing;
	}

	public void setHeading(double heading) {
		this.rumbo=heading;
	}

	/**
	 * Only this field changes: x, y and relAngulo keep their old values, just as setX and setY
	 * leave distancia and the bearings untouched.
	 */
	public void setAbsBearing(double absbearing) {
		this.absRelAng=absbearing;
		
	}

	public void setVelocity(double vel) {
		this.velocidad=vel;
		
	}

	public void setEnergy(double energy) {
		this.energia=energy;
	}
	
	public void setX(double x) {
		this.x=x;
		
	}

	public void setY(double y) {
		this.y=y;
		
	}	
	
	public String getName() {
		return nombre;
	}

	public double getDistance() {
		return distancia;
	}

	public double getEnergy() {
		return energia;
	}

	public double getHeading() {
		return rumbo;
	}

	public double getHeadingRadians() {
		return Math.toRadians(rumbo);
	}

	public double getBearing() {
		return relAngulo;
	}

	public double getBearingRadians() {
		return Math.toRadians(relAngulo);
	}

	public double getAbsBearing() {
		return absRelAng;
	}

	public double getAbsBearingRadians() {
		return Math.toRadians(absRelAng);
	}

	public double getVelocity() {
		return velocidad;
	}
	
	public double getX() {
		return x;
		
	}

	public double getY() {
		return y;
		
	}	

	public long getTime() {
		return tiempo;
	}

}
