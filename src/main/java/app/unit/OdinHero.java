package app.unit;

import app.board.Player;
import app.weapon.GungnirWeapon;
import f2.o_2;
import game.map.World;
import t2.m_2;
import text.LayoutConstants;

/**
 * Uses GungnirWeapon and the odin asset set.
 */
public class OdinHero extends BaseHero {

    public OdinHero(World world,
                 Player owner,
                 m_2 pos,
                    int hp,
                    float power,
                    Direction direction,
                    State state,
                    Posture posPosture) {
        // BaseHero.equals compares UnitType.ODIN, so every Odin equals every other Odin.
        super(world, owner, pos, UnitType.ODIN, hp, power, direction, state, posPosture);
        // clock is set only after super returns, so it is null during the Unit constructor.
        this.clock = new GungnirWeapon(this);
    }

    @Override
    public void drawPowerOverlay(f2.m_2 batch, float x, float y, float size) {
        batch.x(world.getAssets().odinAura, x, y, size, size);
    }

    @Override
    public void drawIcon(f2.m_2 batch, float x, float y) {
        clock.drawIcon(batch, x, y);
        batch.w(getWorld().getAssets().odinBody, x, y);
    }

    @Override
    public void drawIdle(f2.m_2 batch) {
        drawShadow(batch);

        // Both branches make the same two calls and differ only in their order. A change to one
        // call must be mirrored in the other branch.
        if (clock.isFacingLeft()) {
            clock.drawHighlight(batch);
            // odinStand needs an entry for each index getDirection() can return.
            batch.w(getWorld().getAssets().odinStand[getDirection().getIndex()], x(), y());
        } else {
            batch.w(getWorld().getAssets().odinStand[getDirection().getIndex()], x(), y());
            clock.drawHighlight(batch);
        }
    }

    @Override
    public void drawMoving(f2.m_2 batch) {
        drawShadow(batch);

        if (clock.isFacingLeft()) {
            clock.drawHighlight(batch);
            // stateTime is accumulated from dt in BaseHero.update and passed unchanged.
            batch.w(getWorld().getAssets().odinWalk[getDirection().getIndex()].a(stateTime), x(), y());
        } else {
            batch.w(getWorld().getAssets().odinWalk[getDirection().getIndex()].a(stateTime), x(), y());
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
            if (clock.isInRange()) {
                clock.drawStacked(batch, powerBehavior.getPowerFrame());
                batch.w(getWorld().getAssets().odinStand[getDirection().getIndex()], x(), y());
            } else {
                batch.w(getWorld().getAssets().odinStand[getDirection().getIndex()], x(), y());
                clock.drawStacked(batch, powerBehavior.getPowerFrame());
            }
        }
    }

    @Override
    public void drawFighting(f2.m_2 batch) {
        drawShadow(batch);

        if (fightBehavior.getAttackFrame() == 0) {
            drawIdle(batch);
        } else {
            // clock.isInRange() decides the call order here, not isFacingLeft.
            if (clock.isInRange()) {
                clock.drawHeldWeapon(batch, fightBehavior.getAttackFrame());
                batch.w(getWorld().getAssets().odinStand[getDirection().getIndex()], x(), y());
            } else {
                batch.w(getWorld().getAssets().odinStand[getDirection().getIndex()], x(), y());
                clock.drawHeldWeapon(batch, fightBehavior.getAttackFrame());
            }
        }
    }

    @Override
    public void drawSlice(f2.m_2 batch, float x, float y, float tw, float th, int direction) {
        clock.drawTinted(batch, x, y, tw, th, direction);
        // The int casts truncate tw and th for the region only; for example, tw 31.7 gives 31,
        // while the draw keeps 31.7.
        batch.x(new o_2(getWorld().getAssets().odinBody, direction, 0, (int) tw, (int) th), x, y, tw, th);
    }

    @Override
    public void drawBadge(f2.m_2 batch, float x, float y) {
        clock.drawBack(batch, x, y);
        // contentInset sets both sides of the badge, so it is square.
        batch.x(getWorld().getAssets().odinBadge, x, y, LayoutConstants.contentInset, LayoutConstants.contentInset);
    }

    @Override
    public void drawSliceOverlay(f2.m_2 batch, float x, float y, float tw, float th, int direction) {
        clock.drawOutline(batch, x, y, tw, th, direction);
        batch.x(new o_2(getWorld().getAssets().odinMask, direction, 0, (int) tw, (int) th), x, y, tw, th);
    }
}
