package mnt.utils;

import robocode.AdvancedRobot;
import robocode.Condition;

/**
 * Robocode custom event condition that holds once the radar has no turn left pending.
 */
public class CondicionDeGiroDeRadarCompleto extends Condition {
	// Miro el radar  para saber si ha completado su girdo o no
	 private AdvancedRobot miRobot;
	 
	 public CondicionDeGiroDeRadarCompleto(AdvancedRobot miRobot) {
		 this.miRobot=miRobot;
	 }

	 public boolean test() {
		 // Si no hay giro pendiente es que se ha realizado
		 if (miRobot.getRadarTurnRemaining() == 0.0) {
		    return true;
		 } else {
		    return false;
		 }
	 }
}
