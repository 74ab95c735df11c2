/*
 * Weaponless siege unit that deals extra damage to structures, plays its own sounds only while
 * guarding, and draws itself from catapult asset sets chosen by facing direction. Fight drawing
 * steps through five frame sets according to the fight behavior's count. The overlay methods crop
 * strips from two shared textures at an offset given by the index.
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

public class CatapultUnit extends Unit {

    public CatapultUnit(World map, Player owner, Vector2 tile, int level, Direction direction, State state, Posture posture) {
        super(map, owner, tile, UnitType.CATAPULT, level, direction, state, posture);
        // Assigning a NoWeapon object keeps the weapon field non-null, so drawPower can still call
        // drawBack on it.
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
        // Structures take 10 more than the inherited damage, so a base of 4 becomes 14; units take
        // the base value.
        if (target.isStructure()) {
            damage += 10;
        }
        return damage;
    }

    // Overridden: 4
    // ------------------------------------------------------------------------

    @Override
    public void drawPreview(SpriteBatch batch, float actualX, float actualY) {
        batch.draw(getGame().getAssets().unitCaHd, actualX, actualY);
    }

    @Override
    public void updateTimer() {
        if (isGuarding()) {
            // Each sound hook here stores whatever Numbers.playSound returns in an inherited
            // field, lastTick in this case, and leaves that field unchanged when the unit is not
            // guarding.
            lastTick = Numbers.playSound(getMap().catapultAttackSound);
        }
    }

    @Override
    public void onDestroyed() {
        if (isGuarding()) {
            fatigue = Numbers.playSound(getMap().catapultDieSound);
        }
    }

    @Override
    public void onIdle() {
        if (isGuarding()) {
            savedTime = Numbers.playSound(getMap().catapultMoveSound);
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
            // Counts 1 to 5 map to frame sets 3 to 7, each indexed by facing; count 3, for
            // example, draws from unitCa5Frames.
            if (fightBehavior.getCount() == 1) {
                region = getGame().getAssets().unitCa3Frames[direction.getIndex()];
            } else if (fightBehavior.getCount() == 2) {
                region = getGame().getAssets().unitCa4Frames[direction.getIndex()];
            } else if (fightBehavior.getCount() == 3) {
                region = getGame().getAssets().unitCa5Frames[direction.getIndex()];
            } else if (fightBehavior.getCount() == 4) {
                region = getGame().getAssets().unitCa6Frames[direction.getIndex()];
            } else if (fightBehavior.getCount() == 5) {
                region = getGame().getAssets().unitCa7Frames[direction.getIndex()];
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
        batch.draw(getGame().getAssets().unitCaFrames[getDirection().getIndex()], x(), y());
    }

    // Drawing: Overlay
    // ------------------------------------------------------------------------

    @Override
    public void drawAttack(SpriteBatch batch, float x, float y, float width, float height, int index) {
        // Crops a source rectangle starting at column index, with fractional sizes truncated, then
        // stretches it to the full float size; width 12.7 at index 24 takes 12 pixels from column
        // 24.
        batch.draw(new TextureRegion(getGame().getAssets().unitCaHd, index, 0, (int) width, (int) height), x, y, width, height);
    }

    @Override
    public void drawMove(SpriteBatch batch, float x, float y, float width, float height, int index) {
        // Same cropping and stretching as drawAttack, but from unitCaHs.
        batch.draw(new TextureRegion(getGame().getAssets().unitCaHs, index, 0, (int) width, (int) height), x, y, width, height);
    }

    @Override
    public void drawPower(SpriteBatch batch, float x, float y) {
        // The icon is drawn as a square whose side is contentInset, and the weapon's back layer is
        // drawn over it at the same spot.
        batch.draw(getGame().getAssets().unitCaQu, x, y, LayoutConstants.contentInset, LayoutConstants.contentInset);
        weapon.drawBack(batch, x, y);
    }

    @Override
    public void drawWalk(SpriteBatch batch) {
        // The animation frame for the current direction is chosen by the inherited stateTime.
        batch.draw(getGame().getAssets().unitCaAnimations[getDirection().getIndex()].getKeyFrame(stateTime), x(), y());
    }

    // Drawing: Unused
    // ------------------------------------------------------------------------

    @Override
    public void drawPowerCast(SpriteBatch batch) {

    }
}
