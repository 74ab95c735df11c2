/*
 * Mounted unit whose weapon depends on the owner's army and which gets a MountRenderer when the
 * SHIELD technology is researched. Most drawing methods layer three parts: the horse sprites, the
 * weapon and the optional renderer. The order of batch draws decides which part appears on top,
 * and several methods choose that order from the weapon's state. hasCargo guards every use of the
 * renderer, which stays null without the technology.
 */
package game.unit;

import entity.Entity;
import text.LayoutConstants;
import game.map.World;
import com.badlogic.gdx.math.Vector2;
import app.board.Player;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import game.technology.Technology.TechnologyType;
import game.Numbers;
import app.weapon.GreatSwordWeapon;
import app.weapon.HeavyWarAxeWeapon;
import app.weapon.KhopeshLongWeapon;
import app.weapon.MountRenderer;
import app.weapon.Weapon;

public class HorseUnit extends Unit {

    /**
     * Stays null unless createCargo ran; hasCargo tests it.
     */
    private MountRenderer shield;

    public HorseUnit(World map, Player owner, Vector2 tile, int level, Direction direction, State state, Posture posture) {
        super(map, owner, tile, UnitType.HORSE, level, direction, state, posture);

        // This check runs before the weapon is chosen, so a unit with the technology gets its
        // renderer even when its army matches no case below.
        if (player.hasUpgradeType(TechnologyType.SHIELD)) {
            createCargo();
        }

        Weapon weapon = null;
        switch (owner.getArmy()) {
            case EGYPTIAN:
                weapon = new KhopeshLongWeapon(this);
                break;
            case VIKING:
                weapon = new HeavyWarAxeWeapon(this);
                break;
            case GREEK:
                weapon = new GreatSwordWeapon(this);
                break;
            // Any other army returns here before the assignment, so in that case this constructor
            // assigns no weapon.
            default:
                return;
        }

        this.weapon = weapon;
    }

    // Rules
    // ------------------------------------------------------------------------

    @Override
    public int getRange() {
        int range = super.getRange();
        // Any one of the three improved-weapon technologies adds exactly one; holding several
        // still adds only one.
        if (player.hasUpgradeType(TechnologyType.IMPROVED_SWORD)
            || player.hasUpgradeType(TechnologyType.IMPROVED_WARAXE)
            || player.hasUpgradeType(TechnologyType.IMPROVED_KHOPESH)) {
            range += 1;
        }
        return range;
    }

    @Override
    public int getDamageTo(Entity target) {
        int damage = super.getDamageTo(target);
        return damage;
    }

    @Override
    public boolean hasCargo() {
        return shield != null;
    }

    // Overridden: 4
    // ------------------------------------------------------------------------

    @Override
    public void drawPreview(SpriteBatch batch, float actualX, float actualY) {
        // Batch draws stack in call order, so the horse body and the renderer base cover the
        // weapon icon.
        weapon.drawIcon(batch, actualX, actualY);
        drawHorseBody(batch, actualX, actualY);
    }

    @Override
    public void createCargo() {
        shield = new MountRenderer(this);
    }

    @Override
    public void onDestroyed() {
        if (isGuarding()) {
            fatigue = Numbers.playSound(getMap().horseDieSound);
        }
    }

    @Override
    public void onIdle() {
        if (isGuarding()) {
            savedTime = Numbers.playSound(getMap().horseMoveSound);
        }
    }

    @Override
    public void onVision() {
    }

    // Drawing
    // ------------------------------------------------------------------------

    private void drawHorseBody(SpriteBatch batch, float actualX, float actualY) {
        batch.draw(getGame().getAssets().unitHoHd, actualX, actualY);

        if (hasCargo()) {
            shield.drawBase(batch, actualX, actualY);
        }
    }

    /**
     * With a renderer that is not side facing, the frame is drawn first and the renderer icon on
     * top. When side facing, the icon goes underneath the frame. Without a renderer, only the
     * frame is drawn.
     */
    private void drawRiderBody(SpriteBatch batch) {
        final TextureRegion arm;
        if (hasCargo()) {
            if (!shield.isSideFacing()) {
                batch.draw(getGame().getAssets().unitHoFrames[getDirection().getIndex()], x(), y());
                shield.drawIcon(batch);
                return;
            }
            shield.drawIcon(batch);
            arm = getGame().getAssets().unitHoFrames[getDirection().getIndex()];
        } else {
            arm = getGame().getAssets().unitHoFrames[getDirection().getIndex()];
        }
        batch.draw(arm, x(), y());
    }

    private void drawAttackBack(SpriteBatch batch, float x, float y, float width, float height, int index) {
        // Crops a strip at column index from unitHoHd, truncating sizes to whole pixels, then
        // draws the renderer's hit effect over it.
        batch.draw(new TextureRegion(getGame().getAssets().unitHoHd, index, 0, (int) width, (int) height), x, y, width, height);

        if (hasCargo()) {
            shield.drawHitEffect(batch, x, y, width, height, index);
        }
    }

    private void drawAttackFront(SpriteBatch batch, float x, float y, float width, float height, int index) {
        // Same crop as drawAttackBack, but from unitHoHs, followed by the renderer's secondary
        // effect.
        batch.draw(new TextureRegion(getGame().getAssets().unitHoHs, index, 0, (int) width, (int) height), x, y, width, height);

        if (hasCargo()) {
            shield.drawSecondaryEffect(batch, x, y, width, height, index);
        }
    }

    private void drawGuard(SpriteBatch batch, float x, float y) {
        // Draws a square icon of side contentInset, with the renderer cursor over it when present.
        batch.draw(getGame().getAssets().unitHoQu, x, y, LayoutConstants.contentInset, LayoutConstants.contentInset);

        if (hasCargo()) {
            shield.drawCursor(batch, x, y);
        }
    }

    /**
     * Same layering as drawRiderBody, but using the direction's animation frame at stateTime
     * instead of a still frame.
     */
    private void drawRiderAttack(SpriteBatch batch) {
        final Animation<TextureRegion> arm;
        if (hasCargo()) {
            if (!shield.isSideFacing()) {
                batch.draw(getGame().getAssets().unitHoAnimations[getDirection().getIndex()].getKeyFrame(stateTime), x(), y());
                shield.drawIcon(batch);
                return;
            }

            shield.drawIcon(batch);
            arm = getGame().getAssets().unitHoAnimations[getDirection().getIndex()];
        } else {
            arm = getGame().getAssets().unitHoAnimations[getDirection().getIndex()];
        }

        batch.draw(arm.getKeyFrame(stateTime), x(), y());
    }

    // Drawing: Game Code
    // ------------------------------------------------------------------------

    @Override
    public void drawBuild(SpriteBatch batch) {

    }

    @Override
    public void drawFight(SpriteBatch batch) {
        // With a zero count, the idle pose is drawn instead.
        if (fightBehavior.getCount() == 0) {
            drawIdle(batch);
        } else {
            // In range, the weapon is drawn first and the rider covers it; out of range, the rider
            // is drawn first and the weapon sits on top.
            if (weapon.isInRange()) {
                weapon.drawHeldWeapon(batch, fightBehavior.getCount());
                drawRiderBody(batch);
            } else {
                drawRiderBody(batch);
                weapon.drawHeldWeapon(batch, fightBehavior.getCount());
            }
        }
    }

    @Override
    public void drawGather(SpriteBatch batch) {

    }

    @Override
    public void drawIdle(SpriteBatch batch) {
        // When the weapon faces left its highlight goes under the rider; otherwise it goes over
        // it.
        if (weapon.isFacingLeft()) {
            weapon.drawHighlight(batch);
            drawRiderBody(batch);
        } else {
            drawRiderBody(batch);
            weapon.drawHighlight(batch);
        }
    }

    // Drawing: Overlay
    // ------------------------------------------------------------------------

    @Override
    public void drawAttack(SpriteBatch batch, float x, float y, float width, float height, int index) {
        // The weapon tint is drawn first, with the horse strip and hit effect on top.
        weapon.drawTinted(batch, x, y, width, height, index);
        drawAttackBack(batch, x, y, width, height, index);
    }

    @Override
    public void drawMove(SpriteBatch batch, float x, float y, float width, float height, int index) {
        // The weapon outline is drawn first, then the front strip and secondary effect.
        weapon.drawOutline(batch, x, y, width, height, index);
        drawAttackFront(batch, x, y, width, height, index);
    }

    @Override
    public void drawPower(SpriteBatch batch, float x, float y) {
        // The weapon back is drawn before the guard icon, so the icon covers it, the reverse of
        // the catapult and ram order.
        weapon.drawBack(batch, x, y);
        drawGuard(batch, x, y);
    }

    @Override
    public void drawWalk(SpriteBatch batch) {
        // Uses the same left-facing rule as drawIdle, but with the animated rider.
        if (weapon.isFacingLeft()) {
            weapon.drawHighlight(batch);
            drawRiderAttack(batch);
        } else {
            drawRiderAttack(batch);
            weapon.drawHighlight(batch);
        }
    }

    // Drawing: Unused
    // ------------------------------------------------------------------------

    @Override
    public void drawPowerCast(SpriteBatch batch) {

    }
}
