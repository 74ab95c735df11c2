/*
 * Holds what all hero units share: a power gauge that grows by each update's dt up to 300, a timed
 * power mode, and the per-frame update that advances timers and dispatches to the behavior for the
 * current state. activatePower empties the gauge and turns the mode on. While the mode lasts,
 * updatePowerEffect mounts each world unit within range and unmounts the others. Once powerTimer
 * reaches 30 the mode ends and every unit is unmounted. enterPowerMode is separate: it only
 * switches the state machine to POWER and starts powerBehavior.
 */
package app.unit;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import app.board.Player;
import game.Numbers;
import game.map.World;
import game.unit.Unit;
import app.weapon.Weapon;
import com.badlogic.gdx.math.Vector2;

public abstract class BaseHero extends Unit {
    protected float powerGauge;
    protected boolean powerActive = false;
    protected float powerTimer = 0f;
    /** the hero's weapon, the same object as weapon */
    protected Weapon clock;

    public BaseHero(World world,
               Player owner,
               Vector2 pos,
                    UnitType type, int hp,
                    float power,
                    Direction direction,
                    State state,
                    Posture posPosture) {
        super(world, owner, pos, type, hp, direction, state, posPosture);
        this.powerGauge = power;
    }

    private void addPower(float amount) {
        // Math.min makes the gauge land on exactly 300.0F, which isPowerFull's equality test
        // needs. For example, 299.9 plus dt 0.5 gives 300, not 300.4.
        powerGauge = Math.min(powerGauge + amount, 300.0F);
    }

    /** 启动神力状态并重置蓄力 */
    public void activatePower() {
        Numbers.playSound(getMap().successMusic);
        this.powerActive = true;
        this.powerTimer = 0f;
        resetPower();
        this.mount();
    }

    /** 重置蓄力槽至 0 */
    public void resetPower() {
        powerGauge = 0f;
    }

    @Override
    public void onDestroyed() {
    }

    @Override
    public void onVision() {
    }

    @Override
    public void drawGather(SpriteBatch batch) {
    }

    @Override
    public void drawBuild(SpriteBatch batch) {
    }

    public float getPower() {
        return powerGauge;
    }

    public float getPowerRatio() {
        return powerGauge / 300.0F;
    }

    /**
     * 蓄力是否已满
     */
    public boolean isPowerFull() {
        return powerGauge == 300.0F;
    }

    @Override
    public void update(float dt) {
        stateTime += dt;
        walkTime += dt;
        addPower(dt);

        if (powerActive) {
            powerTimer += dt;
            updatePowerEffect();
        }

        switch (state) {
            case IDLE:
                idleBehavior.update();
                break;
            case MOVE:
                moveBehavior.update();
                break;
            case FIGHT:
                fightBehavior.update(dt);
                break;
            case POWER:
                powerBehavior.update(dt);
                break;
            default:
                break;
        }
    }

    /** 进入神力状态 */
    public void enterPowerMode() {
        this.state = State.POWER;
        powerBehavior.start();
    }

    @Override
    public void playSelectSound() {
        savedTime = Numbers.playSound(getMap().unitMoveSound);
    }

    @Override
    public void playCommandSound() {
        fatigue = Numbers.playSound(getMap().unitMoveSound);
    }

    public abstract void drawPowerOverlay(SpriteBatch batch, float x, float y, float size);

    @Override
    public void drawSelection(SpriteBatch batch) {
    }
    @Override
    public void drawStatus(SpriteBatch batch) {
    }
    public void updatePowerEffect() {
        // 神力状态更新：范围内的单位上坐骑，范围外的下坐骑
        for (Unit t : world.getUnits()) {
            // On every frame of the mode, units at a distanceTo of 256 (16f * 16f) or less are
            // mounted and farther ones are unmounted.
            if (distanceTo(t) <= 16f * 16f) {
                t.mount();
            } else {
                t.unmount();
            }
        }

        // This is checked after the range pass, so on the last frame units are first mounted by
        // range and then all unmounted.
        if (powerTimer >= 30f) {
            powerActive = false;
            for (Unit t : world.getUnits()) {
                t.unmount();
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof BaseHero)) return false;
        // Equality and hashCode rest only on unit type. Two distinct heroes of one type therefore
        // compare equal, and a HashSet keeps just one of them.
        return ((BaseHero) o).getType() == this.getType();
    }

    @Override
    public int hashCode() {
        return getType().hashCode();
    }
}
