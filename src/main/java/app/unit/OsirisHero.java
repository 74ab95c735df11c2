package app.unit;

import app.board.Player;
import app.weapon.ScepterWeapon;
import f2.o_2;
import game.map.World;
import t2.m_2;
import text.LayoutConstants;

/**
 * Uses ScepterWeapon and the osiris asset set. Each instance gets its own weapon object.
 */
public class OsirisHero extends BaseHero {

    public OsirisHero(World world,
                 Player owner,
                 m_2 pos,
                      int hp,
                      float power,
                      Direction direction,
                      State state,
                      Posture posPosture) {
        // BaseHero.equals compares UnitType.OSIRIS, so any two Osiris heroes compare equal.
        super(world, owner, pos, UnitType.OSIRIS, hp, power, direction, state, posPosture);
        // clock is assigned after the super call, so it is null throughout the Unit constructor.
        this.clock = new ScepterWeapon(this);
    }

    @Override
    public void drawPowerOverlay(f2.m_2 batch, float x, float y, float size) {
        batch.x(world.getAssets().osirisAura, x, y, size, size);
    }

    @Override
    public void drawIcon(f2.m_2 batch, float x, float y) {
        clock.drawIcon(batch, x, y);
        batch.w(getWorld().getAssets().osirisBody, x, y);
    }

    @Override
    public void drawIdle(f2.m_2 batch) {
        drawShadow(batch);

        // The two branches differ only in the order of the same two calls. Keep them matched when
        // editing.
        if (clock.isFacingLeft()) {
            clock.drawHighlight(batch);
            // osirisStand must hold an entry for every value getDirection().getIndex() returns.
            batch.w(getWorld().getAssets().osirisStand[getDirection().getIndex()], x(), y());
        } else {
            batch.w(getWorld().getAssets().osirisStand[getDirection().getIndex()], x(), y());
            clock.drawHighlight(batch);
        }
    }

    @Override
    public void drawMoving(f2.m_2 batch) {
        drawShadow(batch);

        if (clock.isFacingLeft()) {
            clock.drawHighlight(batch);
            // stateTime grows by dt in BaseHero.update and is passed through as is.
            batch.w(getWorld().getAssets().osirisWalk[getDirection().getIndex()].a(stateTime), x(), y());
        } else {
            batch.w(getWorld().getAssets().osirisWalk[getDirection().getIndex()].a(stateTime), x(), y());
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
            if (clock.isInRange()) {
                clock.drawStacked(batch, powerBehavior.getPowerFrame());
                batch.w(getWorld().getAssets().osirisStand[getDirection().getIndex()], x(), y());
            } else {
                batch.w(getWorld().getAssets().osirisStand[getDirection().getIndex()], x(), y());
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
            // The call order here follows clock.isInRange() rather than isFacingLeft.
            if (clock.isInRange()) {
                clock.drawHeldWeapon(batch, fightBehavior.getAttackFrame());
                batch.w(getWorld().getAssets().osirisStand[getDirection().getIndex()], x(), y());
            } else {
                batch.w(getWorld().getAssets().osirisStand[getDirection().getIndex()], x(), y());
                clock.drawHeldWeapon(batch, fightBehavior.getAttackFrame());
            }
        }
    }

    @Override
    public void drawSlice(f2.m_2 batch, float x, float y, float tw, float th, int direction) {
        clock.drawTinted(batch, x, y, tw, th, direction);
        // tw and th are truncated to int for the region, while the float values size the draw; for
        // example, th 20.8 gives 20.
        batch.x(new o_2(getWorld().getAssets().osirisBody, direction, 0, (int) tw, (int) th), x, y, tw, th);
    }

    @Override
    public void drawBadge(f2.m_2 batch, float x, float y) {
        clock.drawBack(batch, x, y);
        // contentInset is used as both width and height, so the badge is square.
        batch.x(getWorld().getAssets().osirisBadge, x, y, LayoutConstants.contentInset, LayoutConstants.contentInset);
    }

    @Override
    public void drawSliceOverlay(f2.m_2 batch, float x, float y, float tw, float th, int direction) {
        clock.drawOutline(batch, x, y, tw, th, direction);
        batch.x(new o_2(getWorld().getAssets().osirisMask, direction, 0, (int) tw, (int) th), x, y, tw, th);
    }
}
