/*
 * Renders a hero equipped with a ScepterWeapon, using the egyptianOs images on the owner's
 * controller for body frames, walk animations, portrait and overlays. The weapon is created per
 * hero and reached through clock. Its isFacingLeft and isInRange answers fix whether it is drawn
 * before or after the body, and SpriteBatch puts the later one on top. Fight and power-cast
 * drawing revert to drawIdle whenever the behavior's current frame is 0.
 */
package app.unit;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import app.board.Player;
import app.weapon.ScepterWeapon;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import game.map.World;
import com.badlogic.gdx.math.Vector2;
import text.LayoutConstants;

public class OsirisHero extends BaseHero {

    public OsirisHero(World world,
                 Player owner,
                 Vector2 pos,
                      int hp,
                      float power,
                      Direction direction,
                      State state,
                      Posture posPosture) {
        super(world, owner, pos, UnitType.OSIRIS, hp, power, direction, state, posPosture);
        // Each constructor call creates a new weapon instance, kept in both clock and the
        // inherited weapon field.
        this.clock = new ScepterWeapon(this);
        this.weapon = clock;
    }

    @Override
    public void drawPowerOverlay(SpriteBatch batch, float x, float y, float size) {
        batch.draw(getOwner().getController().egyptianOsFa, x, y, size, size);
    }

    @Override
    public void drawPreview(SpriteBatch batch, float x, float y) {
        // The portrait and weapon icon share the same (x, y), with the icon drawn first.
        clock.drawIcon(batch, x, y);
        batch.draw(getOwner().getController().egyptianOsHd, x, y);
    }

    @Override
    public void drawIdle(SpriteBatch batch) {
        drawShadow(batch);

        // The facing check only reorders the two draws; it does not change which images are drawn.
        if (clock.isFacingLeft()) {
            clock.drawHighlight(batch);
            batch.draw(getOwner().getController().egyptianOsFrames[getDirection().getIndex()], x(), y());
        } else {
            batch.draw(getOwner().getController().egyptianOsFrames[getDirection().getIndex()], x(), y());
            clock.drawHighlight(batch);
        }
    }

    @Override
    public void drawWalk(SpriteBatch batch) {
        drawShadow(batch);

        if (clock.isFacingLeft()) {
            clock.drawHighlight(batch);
            batch.draw(getOwner().getController().egyptianOsAnimations[getDirection().getIndex()].getKeyFrame(stateTime), x(), y());
        } else {
            batch.draw(getOwner().getController().egyptianOsAnimations[getDirection().getIndex()].getKeyFrame(stateTime), x(), y());
            clock.drawHighlight(batch);
        }
    }

    @Override
    public void drawPowerCast(SpriteBatch batch) {
        // Power frame 0 reuses drawIdle, shadow included. For frames above 0, the stacked weapon
        // image for that frame is drawn together with the idle body frame, not a separate cast
        // frame.
        if (powerBehavior.getPowerFrame() == 0) {
            drawIdle(batch);
        } else {
            drawShadow(batch);
            if (clock.isInRange()) {
                clock.drawStacked(batch, powerBehavior.getPowerFrame());
                batch.draw(getOwner().getController().egyptianOsFrames[getDirection().getIndex()], x(), y());
            } else {
                batch.draw(getOwner().getController().egyptianOsFrames[getDirection().getIndex()], x(), y());
                clock.drawStacked(batch, powerBehavior.getPowerFrame());
            }
        }
    }

    @Override
    public void drawFight(SpriteBatch batch) {
        // The shadow comes first here, before the choice between the idle fallback and the attack
        // layering.
        drawShadow(batch);

        if (fightBehavior.getAttackFrame() == 0) {
            drawIdle(batch);
        } else {
            if (clock.isInRange()) {
                clock.drawHeldWeapon(batch, fightBehavior.getAttackFrame());
                batch.draw(getOwner().getController().egyptianOsFrames[getDirection().getIndex()], x(), y());
            } else {
                batch.draw(getOwner().getController().egyptianOsFrames[getDirection().getIndex()], x(), y());
                clock.drawHeldWeapon(batch, fightBehavior.getAttackFrame());
            }
        }
    }

    @Override
    public void drawAttack(SpriteBatch batch, float x, float y, float tw, float th, int offset) {
        clock.drawTinted(batch, x, y, tw, th, offset);
        // A new TextureRegion is built on every call, covering tw-by-th pixels of egyptianOsHd
        // from column offset. For example, offset 10 and tw 40 show columns 10 to 49.
        batch.draw(new TextureRegion(getOwner().getController().egyptianOsHd, offset, 0, (int) tw, (int) th), x, y, tw, th);
    }

    @Override
    public void drawPower(SpriteBatch batch, float x, float y) {
        clock.drawBack(batch, x, y);
        batch.draw(getOwner().getController().egyptianOsQu, x, y, LayoutConstants.contentInset, LayoutConstants.contentInset);
    }

    @Override
    public void drawMove(SpriteBatch batch, float x, float y, float tw, float th, int offset) {
        clock.drawOutline(batch, x, y, tw, th, offset);
        // This uses the same windowing as drawAttack, over the outline drawn by the weapon.
        batch.draw(new TextureRegion(getOwner().getController().egyptianOsHs, offset, 0, (int) tw, (int) th), x, y, tw, th);
    }
}
