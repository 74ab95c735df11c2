package app.weapon;

import game.Numbers;
import game.unit.Unit;

public class WarAxeWeapon extends WeaponBase {

	public WarAxeWeapon(Unit currentPlayer) {
		super(WeaponType.WARAXE,currentPlayer);
	}

	@Override
	public boolean isPolearm() { return false; }

	@Override
	public long getPrice() {
		return Numbers.toLong(player.getMap().thunderboltPrice);
	}

	/**
	 * The held sprite sits on the orbit point from the combined code, offset by half of c() and
	 * b() and shifted 32 on y.
	 */
	@Override
	public void drawHeldWeapon(f2.m_2 batch, int offsetCode) {
		// WORK OUT THE COMBINED OFFSET CODE
		offsetCode = (getDirection().previous() * 2 - 1 + offsetCode) % 16;
		// Java's % keeps the sign, so the sum must not be negative. previous() 7 with offsetCode 4
		// gives 17 % 16 = 1.
		t2.m_2 orbitPoint = getOrbitPoint(offsetCode);
		batch.w(player.getMap().warAxeHeld[offsetCode], orbitPoint.b -
				player.getMap().warAxeHeld[offsetCode].c() / 2f, orbitPoint.c - player.getMap().warAxeHeld[offsetCode].b() / 2f + 32);
	}

	@Override
	public void drawIcon(f2.m_2 batch, float x, float y){
		batch.w(player.getMap().warAxeIcon, x, y);
	}

	@Override
	public void drawHighlight(f2.m_2 batch){
		batch.w(player.getMap().warAxeHighlight[getDirection().getIndex()], getX() -
				player.getMap().warAxeHighlight[getDirection().getIndex()].c()/2f, getY());
	}

	@Override
	public void drawTinted(f2.m_2 batch, float x, float y, float width, float height, int index){
		batch.x(new f2.o_2(player.getMap().warAxeIcon, index, 0, (int)width, (int)height), x, y, width, height);
	}

	@Override
	public void drawOutline(f2.m_2 batch, float x, float y, float width, float height, int index){
		batch.x(new f2.o_2(player.getMap().warAxeOutline, index, 0, (int)width, (int)height), x, y, width, height);
	}

	@Override
	public void drawBack(f2.m_2 batch, float x, float y){
		batch.w(player.getMap().warAxeBack, x,y);
	}

	@Override public void drawStacked(f2.m_2 batch, int offsetCode){}
}
