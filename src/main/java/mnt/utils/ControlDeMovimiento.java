/*
 * Movement strategy contract: the robot forwards scan and collision events here and calls
 * hacerMovimiento to issue its movement.
 */
package mnt.utils;

import robocode.HitByBulletEvent;
import robocode.HitRobotEvent;
import robocode.HitWallEvent;
import robocode.ScannedRobotEvent;

public interface ControlDeMovimiento {
	public void hacerMovimiento();
	public void onScannedRobot(ScannedRobotEvent e);
	public void onHitByBullet(HitByBulletEvent e);
	public void onHitRobot(HitRobotEvent e);
	public void onHitWall(HitWallEvent e);

}
