package ai;

import java.util.ArrayList;
import java.util.Random;

import app.board.Player;

import app.game.building.Building;

import game.unit.Unit;

public class AiAttacker {
    private AiPlayer player;
    private Random random;

    public AiAttacker(AiPlayer player) {
        this.player = player;
        random = new Random();
    }

    /**
     * Targets the nearest standing, finished building of one random enemy, measured from this
     * player's first building. Every idle military unit is sent in aggressively.
     * With no enemy, no building of this player's own or no such building, nothing happens.
     */
    public void attack() {
        ArrayList<Player> enemies = new ArrayList<>();
        for (Player other : player.getMap().getPlayers()) {
            if (player.isEnemyOf(other)) {
                enemies.add(other);
            }
        }
        if (enemies.size() > 0 && !player.getUnits().isEmpty()) {
            Player enemy = enemies.get(random.nextInt(enemies.size()));
            // Buildings 99999 or farther away are never targeted.
            float max = 99999f;
            Building nearestEnemy = null;
            for (Building b : enemy.getUnits()) {
                if (b.isAlive() && b.isComplete()) {
                    float dist = b.distanceTo(player.getUnits().get(0));
                    if (dist < max) {
                        max = dist;
                        nearestEnemy = b;
                    }
                }
            }
            if (nearestEnemy != null) {
                for (Unit u : player.getEntities()) {
                    if (u.isMilitary() && u.isIdle()) {
                        u.setPosture(Unit.Posture.AGGRESSIVE);
                        u.setOrderedBy("AIAttacker");
                        u.attack(nearestEnemy);
                    }
                }
            }
        }
    }
}
