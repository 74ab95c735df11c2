package app.weapon;

import game.Numbers;
import game.unit.Unit;

public class HeavyWarAxeWeapon extends WeaponBase {

	public HeavyWarAxeWeapon(Unit currentPlayer) {
		super(WeaponType.WARAXE,currentPlayer);
	}

	@Override
	public boolean isPolearm() { return false; }

	@Override
	public long getPrice() {
		return Numbers.toLong(player.getMap().thunderboltPrice);
	}

	/**
	 * Same combined-code orbit as the other held weapons, but the sprite is shifted 64 on y.
	 */
	@Override
	public void drawHeldWeapon(f2.m_2 batch, int offsetCode) {
		// WORK OUT THE COMBINED OFFSET CODE
		offsetCode = (getDirection().previous() * 2 - 1 + offsetCode) % 16;
		// previous() 3 with offsetCode 2 gives 7. The sum must be non-negative, since % does not
		// wrap -1 to 15.
		t2.m_2 orbitPoint = getOrbitPoint(offsetCode);
		batch.w(player.getMap().swordHeld[offsetCode], orbitPoint.b -
				player.getMap().swordHeld[offsetCode].c() / 2f, orbitPoint.c - player.getMap().swordHeld[offsetCode].b() / 2f + 64);
	}

	@Override
	public void drawIcon(f2.m_2 batch, float x, float y){
		batch.w(player.getMap().heavyWarAxeIcon, x, y);
	}

	@Override
	public void drawHighlight(f2.m_2 batch){
		batch.w(player.getMap().heavyWarAxeHighlight[getDirection().getIndex()], getX() -
				player.getMap().heavyWarAxeHighlight[getDirection().getIndex()].c()/2f, getY());
	}

	@Override
	public void drawTinted(f2.m_2 batch, float x, float y, float width, float height, int index){
		batch.x(new f2.o_2(player.getMap().heavyWarAxeIcon, index, 0, (int)width, (int)height), x, y, width, height);
	}

	@Override
	public void drawOutline(f2.m_2 batch, float x, float y, float width, float height, int index){
		batch.x(new f2.o_2(player.getMap().heavyWarAxeOutline, index, 0, (int)width, (int)height), x, y, width, height);
	}

	@Override
	public void drawBack(f2.m_2 batch, float x, float y){
		batch.w(player.getMap().heavyWarAxeBack, x,y);
	}

	@Override public void drawStacked(f2.m_2 batch, int offsetCode){}
}
