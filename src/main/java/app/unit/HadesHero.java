package app.unit;

import app.board.Player;
import app.weapon.FireswordWeapon;
import f2.o_2;
import game.map.World;
import t2.m_2;
import text.LayoutConstants;

/**
 * Uses FireswordWeapon and the hades asset set.
 */
public class HadesHero extends BaseHero {

    public HadesHero(World world,
                 Player owner,
                 m_2 pos,
                     int hp,
                     float power,
                     Direction direction,
                     State state,
                     Posture posPosture) {
        // BaseHero.equals compares UnitType.HADES, so any two Hades heroes are equal.
        super(world, owner, pos, UnitType.HADES, hp, power, direction, state, posPosture);
        // clock is set only after the super constructor finishes, so it is null throughout the
        // Unit constructor.
        this.clock = new FireswordWeapon(this);
    }

    @Override
    public void drawPowerOverlay(f2.m_2 batch, float x, float y, float size) {
        batch.x(world.getAssets().hadesAura, x, y, size, size);
    }

    @Override
    public void drawIcon(f2.m_2 batch, float x, float y) {
        clock.drawIcon(batch, x, y);
        batch.w(getWorld().getAssets().hadesBody, x, y);
    }

    @Override
    public void drawIdle(f2.m_2 batch) {
        drawShadow(batch);

        // The two branches differ only in call order. Keep any change to one call matched in the
        // other branch.
        if (clock.isFacingLeft()) {
            clock.drawHighlight(batch);
            // hadesStand must have an entry for every index getDirection() can produce.
            batch.w(getWorld().getAssets().hadesStand[getDirection().getIndex()], x(), y());
        } else {
            batch.w(getWorld().getAssets().hadesStand[getDirection().getIndex()], x(), y());
            clock.drawHighlight(batch);
        }
    }

    @Override
    public void drawMoving(f2.m_2 batch) {
        drawShadow(batch);

        if (clock.isFacingLeft()) {
            clock.drawHighlight(batch);
            // stateTime grows by dt in BaseHero.update and is passed here as is.
            batch.w(getWorld().getAssets().hadesWalk[getDirection().getIndex()].a(stateTime), x(), y());
        } else {
            batch.w(getWorld().getAssets().hadesWalk[getDirection().getIndex()].a(stateTime), x(), y());
            clock.drawHighlight(batch);
        }
    }

    @Override
    public void drawPowering(f2.m_2 batch) {
        drawShadow(batch);

        // Frame 0 falls back to the idle pose.
        if (powerBehavior.getPowerFrame() == 0) {
            drawIdle(batch);
        } else {
            // clock.isInRange() decides the call order here, in place of isFacingLeft.
            if (clock.isInRange()) {
                clock.drawStacked(batch, powerBehavior.getPowerFrame());
                batch.w(getWorld().getAssets().hadesStand[getDirection().getIndex()], x(), y());
            } else {
                batch.w(getWorld().getAssets().hadesStand[getDirection().getIndex()], x(), y());
                clock.drawStacked(batch, powerBehavior.getPowerFrame());
            }
        }
    }

    @Override
    public void drawFighting(f2.m_2 batch) {
        if (fightBehavior.getAttackFrame() == 0) {
            drawIdle(batch);
        } else {
            if (clock.isInRange()) {
                clock.drawHeldWeapon(batch, fightBehavior.getAttackFrame());
                batch.w(getWorld().getAssets().hadesStand[getDirection().getIndex()], x(), y());
            } else {
                batch.w(getWorld().getAssets().hadesStand[getDirection().getIndex()], x(), y());
                clock.drawHeldWeapon(batch, fightBehavior.getAttackFrame());
            }
        }
    }

    @Override
    public void drawSlice(f2.m_2 batch, float x, float y, float tw, float th, int direction) {
        clock.drawTinted(batch, x, y, tw, th, direction);
        // The float size is cast down to int for the region; for example, th 15.9 gives 15, while
        // the draw still uses 15.9.
        batch.x(new o_2(getWorld().getAssets().hadesBody, direction, 0, (int) tw, (int) th), x, y, tw, th);
    }

    @Override
    public void drawBadge(f2.m_2 batch, float x, float y) {
        clock.drawBack(batch, x, y);
        // contentInset is passed as both width and height, so the badge is square.
        batch.x(getWorld().getAssets().hadesBadge, x, y, LayoutConstants.contentInset, LayoutConstants.contentInset);
    }

    @Override
    public void drawSliceOverlay(f2.m_2 batch, float x, float y, float tw, float th, int direction) {
        clock.drawOutline(batch, x, y, tw, th, direction);
        batch.x(new o_2(getWorld().getAssets().hadesMask, direction, 0, (int) tw, (int) th), x, y, tw, th);
    }
}
