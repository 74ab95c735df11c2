package app.unit;

import app.board.Player;
import app.weapon.KhopeshWeapon;
import f2.o_2;
import game.map.World;
import t2.m_2;
import text.LayoutConstants;

/**
 * Uses KhopeshWeapon and the anubis asset set.
 */
public class AnubisHero extends BaseHero {

    public AnubisHero(World world,
                 Player owner,
                 m_2 pos,
                      int hp,
                      float power,
                      Direction direction,
                      State state,
                      Posture posPosture) {
        // BaseHero.equals compares UnitType.ANUBIS, so every Anubis equals every other Anubis.
        super(world, owner, pos, UnitType.ANUBIS, hp, power, direction, state, posPosture);
        // clock is assigned only after super returns, so it is still null while the Unit
        // constructor runs.
        this.clock = new KhopeshWeapon(this);
    }

    @Override
    public void drawPowerOverlay(f2.m_2 batch, float x, float y, float size) {
        batch.x(world.getAssets().anubisAura, x, y, size, size);
    }

    @Override
    public void drawIcon(f2.m_2 batch, float x, float y) {
        clock.drawIcon(batch, x, y);
        batch.w(getWorld().getAssets().anubisBody, x, y);
    }

    @Override
    public void drawIdle(f2.m_2 batch) {
        drawShadow(batch);

        // Both branches make the same two calls and differ only in their order. A change to one
        // call must be mirrored in the other branch.
        if (clock.isFacingLeft()) {
            clock.drawHighlight(batch);
            // anubisStand needs an entry for every value getDirection().getIndex() can return.
            batch.w(getWorld().getAssets().anubisStand[getDirection().getIndex()], x(), y());
        } else {
            batch.w(getWorld().getAssets().anubisStand[getDirection().getIndex()], x(), y());
            clock.drawHighlight(batch);
        }
    }

    @Override
    public void drawMoving(f2.m_2 batch) {
        drawShadow(batch);

        if (clock.isFacingLeft()) {
            clock.drawHighlight(batch);
            // BaseHero.update adds dt to stateTime, and the value is passed here unchanged.
            batch.w(getWorld().getAssets().anubisWalk[getDirection().getIndex()].a(stateTime), x(), y());
        } else {
            batch.w(getWorld().getAssets().anubisWalk[getDirection().getIndex()].a(stateTime), x(), y());
            clock.drawHighlight(batch);
        }
    }

    @Override
    public void drawPowering(f2.m_2 batch) {
        drawShadow(batch);

        // Frame 0 reuses the idle pose.
        if (powerBehavior.getPowerFrame() == 0) {
            drawIdle(batch);
        } else {
            // Here clock.isInRange() decides the call order, not isFacingLeft.
            if (clock.isInRange()) {
                clock.drawStacked(batch, powerBehavior.getPowerFrame());
                batch.w(getWorld().getAssets().anubisStand[getDirection().getIndex()], x(), y());
            } else {
                batch.w(getWorld().getAssets().anubisStand[getDirection().getIndex()], x(), y());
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
                batch.w(getWorld().getAssets().anubisStand[getDirection().getIndex()], x(), y());
            } else {
                batch.w(getWorld().getAssets().anubisStand[getDirection().getIndex()], x(), y());
                clock.drawHeldWeapon(batch, fightBehavior.getAttackFrame());
            }
        }
    }

    @Override
    public void drawSlice(f2.m_2 batch, float x, float y, float tw, float th, int direction) {
        clock.drawTinted(batch, x, y, tw, th, direction);
        // tw and th are truncated to int for the region, while the float values size the draw; for
        // example, tw 31.7 gives a region width of 31.
        batch.x(new o_2(getWorld().getAssets().anubisBody, direction, 0, (int) tw, (int) th), x, y, tw, th);
    }

    @Override
    public void drawBadge(f2.m_2 batch, float x, float y) {
        clock.drawBack(batch, x, y);
        // contentInset is used as both width and height, so the badge is square.
        batch.x(getWorld().getAssets().anubisBadge, x, y, LayoutConstants.contentInset, LayoutConstants.contentInset);
    }

    @Override
    public void drawSliceOverlay(f2.m_2 batch, float x, float y, float tw, float th, int direction) {
        clock.drawOutline(batch, x, y, tw, th, direction);
        batch.x(new o_2(getWorld().getAssets().anubisMask, direction, 0, (int) tw, (int) th), x, y, tw, th);
    }
}
