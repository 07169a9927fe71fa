package mnt.utils;

import java.awt.geom.Point2D;

import robocode.util.Utils;

/**
 * Bullet wave fired from centro. It records in which of 25 guess-factor bins the enemy was when
 * the wave reached it.
 */
public class Wave {
    Point2D.Double centro;
    double waveGuessFactors[];
    double enemiBearing;
    double distancia;
    double dirBearing;
    double velocidadBala;

    public Wave(Point2D.Double centro, double enemiBearing, double dirBearing, double velocidadBala,
            double waveGuessFactors[]) {
        this.centro = centro;
        this.enemiBearing = enemiBearing;
        this.dirBearing = dirBearing;
        this.velocidadBala = velocidadBala;
        this.waveGuessFactors = waveGuessFactors;
    }
    /**
    * Avanza la ola; si ha pasado al enemigo se suma un 1 al factor de acierto
    * correspondiente y devuelve true, de lo contrario devuelve false
    */
    public boolean pasada(Point2D.Double posEnemigo) {
        boolean pasada = false;
        // distancia starts at 0 and grows one bullet step per call, so pasada must run once per
        // tick.
        distancia += velocidadBala;
        // La ola se ha cruzado con el enemigo siempre que su distancia al centro
        // no supere la distancia recorrida más un avance de la bala
        if (posEnemigo.distance(centro) <= distancia + velocidadBala) {
        	pasada = true;
            // Angular offset divided by dirBearing, shifted so bin 12 is the direct bearing. An
            // offset equal to dirBearing lands in bin 13.
            int gf = (int) Math.round(Utils.normalRelativeAngle(RoboMath.absoluteBearing(centro, posEnemigo) -
                    enemiBearing) / dirBearing + 12);
            // se limita al rango del array de factores
            gf = RoboMath.ajustar(gf, 0, 24);
            // This is the caller's array, updated in place, and it needs at least 25 entries.
            waveGuessFactors[gf]++;
        }
        return pasada;
    }
}
