package app.weapon;

import game.Numbers;
import game.unit.Unit;

public class GreatSwordWeapon extends WeaponBase {

	public GreatSwordWeapon(Unit currentPlayer) {
		super(WeaponType.SWORD,currentPlayer);
	}

	@Override
	public boolean isPolearm() { return false; }

	@Override
	public long getPrice() {
		return Numbers.toLong(player.getMap().swordPrice);
	}

	/**
	 * Same orbit and index rule as the one-handed weapons, but the sprite is shifted 64 on y
	 * instead of 32.
	 */
	@Override
	public void drawHeldWeapon(f2.m_2 batch, int offsetCode) {
		// WORK OUT THE COMBINED OFFSET CODE
		offsetCode = (getDirection().previous() * 2 - 1 + offsetCode) % 16;
		// previous() 7 with offsetCode 4 gives 17 % 16 = 1. A negative sum would stay negative,
		// since Java's % keeps the sign.
		t2.m_2 orbitPoint = getOrbitPoint(offsetCode);
		batch.w(player.getMap().swordHeld[offsetCode], orbitPoint.b -
				player.getMap().swordHeld[offsetCode].c() / 2f, orbitPoint.c - player.getMap().swordHeld[offsetCode].b() / 2f + 64);
	}

	@Override
	public void drawIcon(f2.m_2 batch, float x, float y){
		batch.w(player.getMap().greatSwordIcon, x, y);
	}

	@Override
	public void drawHighlight(f2.m_2 batch){
		batch.w(player.getMap().greatSwordHighlight[getDirection().getIndex()], getX() -
				player.getMap().greatSwordHighlight[getDirection().getIndex()].c()/2f, getY());
	}

	@Override
	public void drawTinted(f2.m_2 batch, float x, float y, float width, float height, int index){
		batch.x(new f2.o_2(player.getMap().greatSwordIcon, index, 0, (int)width, (int)height), x, y, width, height);
	}

	@Override
	public void drawOutline(f2.m_2 batch, float x, float y, float width, float height, int index){
		batch.x(new f2.o_2(player.getMap().greatSwordOutline, index, 0, (int)width, (int)height), x, y, width, height);
	}

	@Override
	public void drawBack(f2.m_2 batch, float x, float y){
		batch.w(player.getMap().greatSwordBack, x,y);
	}

	@Override public void drawStacked(f2.m_2 batch, int offsetCode){}
}
