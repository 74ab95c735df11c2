package behavior;

import app.assets.WorldAssets;
import app.unit.BaseHero;
import app.weather.Power;

/**
 * a hero casting its god power: the stacked-weapon animation runs through the frames 0 to 5, then
 * the power is released: the hero's aura starts, the god's power enters the world and the hero
 * goes idle.
 */
public class PowerBehavior {

    public static final int FRAMES = 6;
    /** seconds per frame */
    public static final float FRAME_TIME = 0.2f;

    private final BaseHero hero;
    private int frame;
    private float timer;

    public PowerBehavior(BaseHero hero) {
        this.hero = hero;
    }

    public void start() {
        frame = 0;
        timer = 0;
    }

    public void update(float delta) {
        timer += delta;
        while (timer >= FRAME_TIME) {
            timer -= FRAME_TIME;
            frame++;
            if (frame >= FRAMES) {
                release();
                return;
            }
        }
    }

    private void release() {
        frame = 0;
        timer = 0;
        hero.activatePower();
        Power power = Power.createPowerForGod(hero);
        if (power != null) {
            power.loadSound();
            hero.getWorld().addPower(power);
        }
        hero.setIdle();
    }

    /** the frame of the cast, as the Zeus family reads it */
    public int getStackCount() {
        return frame;
    }

    /** the frame of the cast, as the Odin family reads it */
    public int getPowerFrame() {
        return frame;
    }

    public WorldAssets getAssets() {
        return hero.getWorld().getTerrainRenderer();
    }
}
