package behavior;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import app.assets.FactionTextures;
import entity.Entity;
import game.unit.Unit;
import projectile.Projectile;

/**
 * a unit's attack on its goal. One swing runs through the frames 0 to 5; at the hit frame a melee
 * unit deals getDamageTo(goal) and a ranged unit (bowman, catapult) fires a projectile. The fight
 * ends when the goal dies; a goal out of reach is followed.
 */
public class FightBehavior {

    public static final int FRAMES = 6;
    public static final int HIT_FRAME = 3;
    /** seconds per frame, so a swing takes 0.9 s */
    public static final float FRAME_TIME = 0.15f;

    /**
     * the shield sprites drawn over a fighting unit: the foot soldier's shield and the rider's.
     */
    public static class Sprites {
        public TextureRegion base, effect, cursor;
        public TextureRegion[] icons;
        public TextureRegion mountBase, mountEffect, mountCursor;
        public TextureRegion[] mountIcons;
    }

    private final Unit unit;
    private int frame;
    private float timer;
    private Sprites sprites;

    public FightBehavior(Unit unit) {
        this.unit = unit;
    }

    public void start() {
        frame = 0;
        timer = 0;
        if (unit.getGoal() != null) unit.faceGoal();
    }

    public void update(float delta) {
        Entity goal = unit.getGoal();
        if (goal == null || !goal.isAlive()) {
            frame = 0;
            unit.stopWith("FIGHT->goal dead");
            unit.setIdle();
            return;
        }
        if (!unit.isInRange()) {
            frame = 0;
            unit.approachOrFight();
            return;
        }
        unit.faceGoal();
        timer += delta;
        while (timer >= FRAME_TIME) {
            timer -= FRAME_TIME;
            frame = (frame + 1) % FRAMES;
            if (frame == HIT_FRAME) {
                hit(goal);
            }
        }
    }

    private void hit(Entity goal) {
        if (unit.isRanged()) {
            Projectile projectile = Projectile.fromUnit(unit);
            if (projectile != null) unit.getWorld().addProjectile(projectile);
        } else {
            goal.applyDamage(unit.getDamageTo(goal));
        }
    }

    /** the frame of the swing, 0 to 5; 0 is the rest pose */
    public int getCount() {
        return frame;
    }

    /** the frame of the swing, as the Zeus family reads it */
    public int getStep() {
        return frame;
    }

    /** the frame of the swing, as the Odin family reads it */
    public int getAttackFrame() {
        return frame;
    }

    public int getActionTime() {
        return frame;
    }

    public Sprites getSprites() {
        if (sprites == null) {
            FactionTextures textures = unit.getOwner().getController();
            sprites = new Sprites();
            sprites.icons = textures.weaponShFrames;
            sprites.base = textures.weaponShHd;
            sprites.effect = textures.weaponShHs;
            sprites.cursor = textures.weaponShQu;
            sprites.mountIcons = textures.weaponHshFrames;
            sprites.mountBase = textures.weaponHshHd;
            sprites.mountEffect = textures.weaponHshHs;
            sprites.mountCursor = textures.weaponHshQu;
        }
        return sprites;
    }
}
