/*
 * Draws a hero armed with a ScepterWeapon, looking up all body frames, animations and preview
 * images on the owning player's controller. For each pose on the map, the weapon answers whether
 * it or the body comes first. Because SpriteBatch layers later draws over earlier ones, that
 * choice decides which is visible where they overlap. Frame 0 of the fight and power behaviors
 * shows the idle pose instead.
 */
package app.unit;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import app.board.Player;
import app.weapon.ScepterWeapon;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import game.map.World;
import com.badlogic.gdx.math.Vector2;
import text.LayoutConstants;

public class LokiHero extends BaseHero {

    public LokiHero(World world,
                 Player owner,
                 Vector2 pos,
                    int hp,
                    float power,
                    Direction direction,
                    State state,
                    Posture posPosture) {
        super(world, owner, pos, UnitType.LOKI, hp, power, direction, state, posPosture);
        // The weapon is built after the super call so it can receive this, then shared with the
        // inherited weapon field. Replacing only one of the two fields would leave them pointing
        // at different objects.
        this.clock = new ScepterWeapon(this);
        this.weapon = clock;
    }

    @Override
    public void drawPowerOverlay(SpriteBatch batch, float x, float y, float size) {
        batch.draw(getOwner().getController().vikingLoFa, x, y, size, size);
    }

    @Override
    public void drawPreview(SpriteBatch batch, float x, float y) {
        clock.drawIcon(batch, x, y);
        // The weapon icon is drawn first, so this portrait, at its native size, lies over it.
        batch.draw(getOwner().getController().vikingLoHd, x, y);
    }

    @Override
    public void drawIdle(SpriteBatch batch) {
        drawShadow(batch);

        if (clock.isFacingLeft()) {
            clock.drawHighlight(batch);
            batch.draw(getOwner().getController().vikingLoFrames[getDirection().getIndex()], x(), y());
        } else {
            batch.draw(getOwner().getController().vikingLoFrames[getDirection().getIndex()], x(), y());
            clock.drawHighlight(batch);
        }
    }

    @Override
    public void drawWalk(SpriteBatch batch) {
        drawShadow(batch);

        if (clock.isFacingLeft()) {
            clock.drawHighlight(batch);
            // Walking uses the per-direction animation sampled at stateTime rather than the single
            // idle frame, with the same highlight ordering as drawIdle.
            batch.draw(getOwner().getController().vikingLoAnimations[getDirection().getIndex()].getKeyFrame(stateTime), x(), y());
        } else {
            batch.draw(getOwner().getController().vikingLoAnimations[getDirection().getIndex()].getKeyFrame(stateTime), x(), y());
            clock.drawHighlight(batch);
        }
    }

    @Override
    public void drawPowerCast(SpriteBatch batch) {
        // Until the power behavior passes frame 0, drawIdle is used and supplies the shadow. The
        // other branch draws the shadow itself before layering.
        if (powerBehavior.getPowerFrame() == 0) {
            drawIdle(batch);
        } else {
            drawShadow(batch);
            if (clock.isInRange()) {
                clock.drawStacked(batch, powerBehavior.getPowerFrame());
                batch.draw(getOwner().getController().vikingLoFrames[getDirection().getIndex()], x(), y());
            } else {
                batch.draw(getOwner().getController().vikingLoFrames[getDirection().getIndex()], x(), y());
                clock.drawStacked(batch, powerBehavior.getPowerFrame());
            }
        }
    }

    @Override
    public void drawFight(SpriteBatch batch) {
        if (fightBehavior.getAttackFrame() == 0) {
            drawIdle(batch);
        } else {
            if (clock.isInRange()) {
                clock.drawHeldWeapon(batch, fightBehavior.getAttackFrame());
                batch.draw(getOwner().getController().vikingLoFrames[getDirection().getIndex()], x(), y());
            } else {
                batch.draw(getOwner().getController().vikingLoFrames[getDirection().getIndex()], x(), y());
                clock.drawHeldWeapon(batch, fightBehavior.getAttackFrame());
            }
        }
    }

    @Override
    public void drawAttack(SpriteBatch batch, float x, float y, float tw, float th, int offset) {
        // The tinted weapon image goes first, so the windowed body image drawn after it covers it
        // where they overlap.
        clock.drawTinted(batch, x, y, tw, th, offset);
        batch.draw(new TextureRegion(getOwner().getController().vikingLoHd, offset, 0, (int) tw, (int) th), x, y, tw, th);
    }

    @Override
    public void drawPower(SpriteBatch batch, float x, float y) {
        clock.drawBack(batch, x, y);
        batch.draw(getOwner().getController().vikingLoQu, x, y, LayoutConstants.contentInset, LayoutConstants.contentInset);
    }

    @Override
    public void drawMove(SpriteBatch batch, float x, float y, float tw, float th, int offset) {
        clock.drawOutline(batch, x, y, tw, th, offset);
        // The window into vikingLoHs begins at the offset column and row 0. For offset 0, tw 48
        // and th 48, it is the image's top-left 48-by-48 square.
        batch.draw(new TextureRegion(getOwner().getController().vikingLoHs, offset, 0, (int) tw, (int) th), x, y, tw, th);
    }
}
