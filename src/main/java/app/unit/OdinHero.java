/*
 * Paints a hero holding a GungnirWeapon, selecting body images from the owning controller by the
 * direction's index and sampling walk animations at stateTime. The weapon decides the layering of
 * weapon images and body frames through isFacingLeft or isInRange, since the later SpriteBatch
 * draw shows on top. Attack and power-cast frames come from the fight and power behaviors, with
 * frame 0 handled by the idle pose.
 */
package app.unit;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import app.board.Player;
import app.weapon.GungnirWeapon;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import game.map.World;
import com.badlogic.gdx.math.Vector2;
import text.LayoutConstants;

public class OdinHero extends BaseHero {

    public OdinHero(World world,
                 Player owner,
                 Vector2 pos,
                    int hp,
                    float power,
                    Direction direction,
                    State state,
                    Posture posPosture) {
        super(world, owner, pos, UnitType.ODIN, hp, power, direction, state, posPosture);
        // this is passed to the weapon, so the weapon is created only after the base constructor.
        // Storing it in weapon as well keeps both fields on one instance.
        this.clock = new GungnirWeapon(this);
        this.weapon = clock;
    }

    @Override
    public void drawPowerOverlay(SpriteBatch batch, float x, float y, float size) {
        // The image is scaled to size on both axes, so a non-square source image is stretched.
        batch.draw(getOwner().getController().vikingOdFa, x, y, size, size);
    }

    @Override
    public void drawPreview(SpriteBatch batch, float x, float y) {
        clock.drawIcon(batch, x, y);
        batch.draw(getOwner().getController().vikingOdHd, x, y);
    }

    @Override
    public void drawIdle(SpriteBatch batch) {
        drawShadow(batch);

        // When isFacingLeft holds, the highlight is drawn under the body; when it does not, over
        // it.
        if (clock.isFacingLeft()) {
            clock.drawHighlight(batch);
            batch.draw(getOwner().getController().vikingOdFrames[getDirection().getIndex()], x(), y());
        } else {
            batch.draw(getOwner().getController().vikingOdFrames[getDirection().getIndex()], x(), y());
            clock.drawHighlight(batch);
        }
    }

    @Override
    public void drawWalk(SpriteBatch batch) {
        drawShadow(batch);

        if (clock.isFacingLeft()) {
            clock.drawHighlight(batch);
            batch.draw(getOwner().getController().vikingOdAnimations[getDirection().getIndex()].getKeyFrame(stateTime), x(), y());
        } else {
            batch.draw(getOwner().getController().vikingOdAnimations[getDirection().getIndex()].getKeyFrame(stateTime), x(), y());
            clock.drawHighlight(batch);
        }
    }

    @Override
    public void drawPowerCast(SpriteBatch batch) {
        if (powerBehavior.getPowerFrame() == 0) {
            drawIdle(batch);
        } else {
            drawShadow(batch);
            if (clock.isInRange()) {
                clock.drawStacked(batch, powerBehavior.getPowerFrame());
                batch.draw(getOwner().getController().vikingOdFrames[getDirection().getIndex()], x(), y());
            } else {
                batch.draw(getOwner().getController().vikingOdFrames[getDirection().getIndex()], x(), y());
                clock.drawStacked(batch, powerBehavior.getPowerFrame());
            }
        }
    }

    @Override
    public void drawFight(SpriteBatch batch) {
        // In this hero the shadow is drawn before the frame check, ahead of both the idle fallback
        // and the layered attack pose.
        drawShadow(batch);

        if (fightBehavior.getAttackFrame() == 0) {
            drawIdle(batch);
        } else {
            // When isInRange is true the held weapon goes under the body; when it is false it goes
            // on top.
            if (clock.isInRange()) {
                clock.drawHeldWeapon(batch, fightBehavior.getAttackFrame());
                batch.draw(getOwner().getController().vikingOdFrames[getDirection().getIndex()], x(), y());
            } else {
                batch.draw(getOwner().getController().vikingOdFrames[getDirection().getIndex()], x(), y());
                clock.drawHeldWeapon(batch, fightBehavior.getAttackFrame());
            }
        }
    }

    @Override
    public void drawAttack(SpriteBatch batch, float x, float y, float tw, float th, int offset) {
        clock.drawTinted(batch, x, y, tw, th, offset);
        // The region's width and height are casts of tw and th, so fractional parts are dropped
        // for the source window. For example, th 20.9 reads 20 rows from the image yet is drawn
        // 20.9 tall.
        batch.draw(new TextureRegion(getOwner().getController().vikingOdHd, offset, 0, (int) tw, (int) th), x, y, tw, th);
    }

    @Override
    public void drawPower(SpriteBatch batch, float x, float y) {
        clock.drawBack(batch, x, y);
        // vikingOdQu is fitted into a square of side LayoutConstants.contentInset, over the
        // weapon's back image.
        batch.draw(getOwner().getController().vikingOdQu, x, y, LayoutConstants.contentInset, LayoutConstants.contentInset);
    }

    @Override
    public void drawMove(SpriteBatch batch, float x, float y, float tw, float th, int offset) {
        clock.drawOutline(batch, x, y, tw, th, offset);
        batch.draw(new TextureRegion(getOwner().getController().vikingOdHs, offset, 0, (int) tw, (int) th), x, y, tw, th);
    }
}
