package app.unit;

import app.board.Player;
import app.weapon.ScepterWeapon;
import f2.o_2;
import game.map.World;
import t2.m_2;
import text.LayoutConstants;

/**
 * Uses ScepterWeapon and the loki asset set. Each instance creates its own weapon object.
 */
public class LokiHero extends BaseHero {

    public LokiHero(World world,
                 Player owner,
                 m_2 pos,
                    int hp,
                    float power,
                    Direction direction,
                    State state,
                    Posture posPosture) {
        // BaseHero.equals compares UnitType.LOKI, so all Loki heroes are equal to one another.
        super(world, owner, pos, UnitType.LOKI, hp, power, direction, state, posPosture);
        // clock is assigned after super returns, so it is null while the Unit constructor runs.
        this.clock = new ScepterWeapon(this);
    }

    @Override
    public void drawPowerOverlay(f2.m_2 batch, float x, float y, float size) {
        batch.x(world.getAssets().lokiAura, x, y, size, size);
    }

    @Override
    public void drawIcon(f2.m_2 batch, float x, float y) {
        clock.drawIcon(batch, x, y);
        batch.w(getWorld().getAssets().lokiBody, x, y);
    }

    @Override
    public void drawIdle(f2.m_2 batch) {
        drawShadow(batch);

        // Both branches make the same two calls in opposite orders. Edit them together.
        if (clock.isFacingLeft()) {
            clock.drawHighlight(batch);
            // lokiStand needs an entry for every value getDirection().getIndex() returns.
            batch.w(getWorld().getAssets().lokiStand[getDirection().getIndex()], x(), y());
        } else {
            batch.w(getWorld().getAssets().lokiStand[getDirection().getIndex()], x(), y());
            clock.drawHighlight(batch);
        }
    }

    @Override
    public void drawMoving(f2.m_2 batch) {
        drawShadow(batch);

        if (clock.isFacingLeft()) {
            clock.drawHighlight(batch);
            // stateTime is the value accumulated by BaseHero.update, passed through unchanged.
            batch.w(getWorld().getAssets().lokiWalk[getDirection().getIndex()].a(stateTime), x(), y());
        } else {
            batch.w(getWorld().getAssets().lokiWalk[getDirection().getIndex()].a(stateTime), x(), y());
            clock.drawHighlight(batch);
        }
    }

    @Override
    public void drawPowering(f2.m_2 batch) {
        drawShadow(batch);

        // Frame 0 reuses drawIdle.
        if (powerBehavior.getPowerFrame() == 0) {
            drawIdle(batch);
        } else {
            // The call order is chosen by clock.isInRange() rather than by isFacingLeft.
            if (clock.isInRange()) {
                clock.drawStacked(batch, powerBehavior.getPowerFrame());
                batch.w(getWorld().getAssets().lokiStand[getDirection().getIndex()], x(), y());
            } else {
                batch.w(getWorld().getAssets().lokiStand[getDirection().getIndex()], x(), y());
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
                batch.w(getWorld().getAssets().lokiStand[getDirection().getIndex()], x(), y());
            } else {
                batch.w(getWorld().getAssets().lokiStand[getDirection().getIndex()], x(), y());
                clock.drawHeldWeapon(batch, fightBehavior.getAttackFrame());
            }
        }
    }

    @Override
    public void drawSlice(f2.m_2 batch, float x, float y, float tw, float th, int direction) {
        clock.drawTinted(batch, x, y, tw, th, direction);
        // tw and th are truncated for the region while the float values size the draw; for
        // example, tw 24.5 gives a region width of 24.
        batch.x(new o_2(getWorld().getAssets().lokiBody, direction, 0, (int) tw, (int) th), x, y, tw, th);
    }

    @Override
    public void drawBadge(f2.m_2 batch, float x, float y) {
        clock.drawBack(batch, x, y);
        // contentInset supplies both width and height, so the badge is square.
        batch.x(getWorld().getAssets().lokiBadge, x, y, LayoutConstants.contentInset, LayoutConstants.contentInset);
    }

    @Override
    public void drawSliceOverlay(f2.m_2 batch, float x, float y, float tw, float th, int direction) {
        clock.drawOutline(batch, x, y, tw, th, direction);
        batch.x(new o_2(getWorld().getAssets().lokiMask, direction, 0, (int) tw, (int) th), x, y, tw, th);
    }
}
