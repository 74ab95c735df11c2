/*
 * Weaponless siege unit with a large bonus against structures. It plays sounds only while guarding
 * and draws from ram asset sets chosen by facing direction. Fight drawing steps through five frame
 * sets according to the fight behavior's count, and the overlay methods crop strips from two
 * shared textures at an offset given by the index. Its idle sound is the map's
 * catapultMoveAltSound.
 */
package game.unit;

import entity.Entity;
import text.LayoutConstants;
import game.map.World;
import com.badlogic.gdx.math.Vector2;
import app.board.Player;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import game.Numbers;
import app.weapon.NoWeapon;

public class RamUnit extends Unit {

    public RamUnit(World map, Player owner, Vector2 tile, int level, Direction direction, State state, Posture posture) {
        super(map, owner, tile, UnitType.RAM, level, direction, state, posture);
        // Assigning a NoWeapon object keeps the weapon field non-null for the drawBack call in
        // drawPower.
        this.weapon = new NoWeapon(this);
    }

    // Rules
    // ------------------------------------------------------------------------

    @Override
    public int getRange() {
        return super.getRange();
    }

    @Override
    public int getDamageTo(Entity target) {
        int damage = super.getDamageTo(target);
        // Structures take 100 more than the inherited damage, so a base of 4 becomes 104; units
        // take the base value.
        if (target.isStructure()) {
            damage += 100;
        }
        return damage;
    }

    // Overridden: 4
    // ------------------------------------------------------------------------

    @Override
    public void drawPreview(SpriteBatch batch, float actualX, float actualY) {
        batch.draw(getGame().getAssets().unitRmHd, actualX, actualY);
    }

    @Override
    public void updateTimer() {
        if (isGuarding()) {
            // Each sound hook here stores Numbers.playSound's return value in an inherited field,
            // lastTick in this case, and leaves that field unchanged when the unit is not
            // guarding.
            lastTick = Numbers.playSound(getMap().ramAttackSound);
        }
    }

    @Override
    public void onDestroyed() {
        if (isGuarding()) {
            fatigue = Numbers.playSound(getMap().ramDieSound);
        }
    }

    @Override
    public void onIdle() {
        if (isGuarding()) {
            savedTime = Numbers.playSound(getMap().catapultMoveAltSound);
        }
    }

    @Override
    public void onVision() {
    }

    // Drawing
    // ------------------------------------------------------------------------

    @Override
    public void drawBuild(SpriteBatch batch) {

    }

    @Override
    public void drawFight(SpriteBatch batch) {
        // A count of zero has no fight frame, so the idle frame is drawn instead.
        if (fightBehavior.getCount() == 0) {
            drawIdle(batch);
        } else {
            final TextureRegion region;
            // Counts 1 to 5 select frame sets 3 to 7 for the current facing; count 5, for example,
            // draws from unitRm7Frames.
            if (fightBehavior.getCount() == 1) {
                region = getGame().getAssets().unitRm3Frames[direction.getIndex()];
            } else if (fightBehavior.getCount() == 2) {
                region = getGame().getAssets().unitRm4Frames[direction.getIndex()];
            } else if (fightBehavior.getCount() == 3) {
                region = getGame().getAssets().unitRm5Frames[direction.getIndex()];
            } else if (fightBehavior.getCount() == 4) {
                region = getGame().getAssets().unitRm6Frames[direction.getIndex()];
            } else if (fightBehavior.getCount() == 5) {
                region = getGame().getAssets().unitRm7Frames[direction.getIndex()];
            } else {
                // Any count above 5 or below 0 draws nothing this frame.
                return;
            }

            batch.draw(region, x(), y());
        }
    }

    @Override
    public void drawGather(SpriteBatch batch) {

    }

    @Override
    public void drawIdle(SpriteBatch batch) {
        batch.draw(getGame().getAssets().unitRmFrames[getDirection().getIndex()], x(), y());
    }

    // Drawing: Overlay
    // ------------------------------------------------------------------------

    @Override
    public void drawAttack(SpriteBatch batch, float x, float y, float width, float height, int index) {
        // Crops a source rectangle starting at column index, truncating sizes, and stretches it
        // back to the float size; width 32.9 at index 0 takes 32 pixels from column 0.
        batch.draw(new TextureRegion(getGame().getAssets().unitRmHd, index, 0, (int) width, (int) height), x, y, width, height);
    }

    @Override
    public void drawMove(SpriteBatch batch, float x, float y, float width, float height, int index) {
        // Same cropping and stretching as drawAttack, but from unitRmHs.
        batch.draw(new TextureRegion(getGame().getAssets().unitRmHs, index, 0, (int) width, (int) height), x, y, width, height);
    }

    @Override
    public void drawPower(SpriteBatch batch, float x, float y) {
        // Draws a square icon of side contentInset, with the weapon's back layer drawn over it.
        batch.draw(getGame().getAssets().unitRmQu, x, y, LayoutConstants.contentInset, LayoutConstants.contentInset);
        weapon.drawBack(batch, x, y);
    }

    @Override
    public void drawWalk(SpriteBatch batch) {
        // The animation frame for the current direction is chosen by the inherited stateTime.
        batch.draw(getGame().getAssets().unitRmAnimations[getDirection().getIndex()].getKeyFrame(stateTime), x(), y());
    }

    // Drawing: Unused
    // ------------------------------------------------------------------------

    @Override
    public void drawPowerCast(SpriteBatch batch) {

    }
}
