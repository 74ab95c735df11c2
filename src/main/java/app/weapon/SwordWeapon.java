package app.weapon;

import game.Numbers;
import game.unit.Unit;

public class SwordWeapon extends WeaponBase {

	public SwordWeapon(Unit currentPlayer) {
		super(WeaponType.SWORD,currentPlayer);
	}

	@Override
	public boolean isPolearm() { return false; }

	@Override
	public long getPrice() {
		return Numbers.toLong(player.getMap().swordPrice);
	}

	/**
	 * Sixteen held sprites are indexed by the combined code, offset by half of c() and b() and
	 * shifted 32 on y.
	 */
	@Override
	public void drawHeldWeapon(f2.m_2 batch, int offsetCode) {
		// WORK OUT THE COMBINED OFFSET CODE
		offsetCode = (getDirection().previous()*2-1 + offsetCode)%16;
		// previous() 3 with offsetCode 2 gives 3*2-1+2 = 7. A negative sum stays negative under %,
		// so it must not occur.
		t2.m_2 orbitPoint = getOrbitPoint(offsetCode);
		batch.w(player.getMap().swordHeld[offsetCode], orbitPoint.b -
				player.getMap().swordHeld[offsetCode].c()/2f , orbitPoint.c - player.getMap().swordHeld[offsetCode].b()/2f + 32);
	}

	@Override
	public void drawIcon(f2.m_2 batch, float x, float y){
		batch.w(player.getMap().swordIcon, x, y);
	}

	@Override
	public void drawHighlight(f2.m_2 batch){
		batch.w(player.getMap().swordHighlight[getDirection().getIndex()], getX() -
				player.getMap().swordHighlight[getDirection().getIndex()].c()/2f, getY());
	}

	@Override
	public void drawTinted(f2.m_2 batch, float x, float y, float width, float height, int index){
		batch.x(new f2.o_2(player.getMap().swordIcon, index, 0, (int)width, (int)height), x, y, width, height);
	}

	@Override
	public void drawOutline(f2.m_2 batch, float x, float y, float width, float height, int index){
		batch.x(new f2.o_2(player.getMap().swordOutline, index, 0, (int)width, (int)height), x, y, width, height);
	}

	@Override
	public void drawBack(f2.m_2 batch, float x, float y){
		batch.w(player.getMap().swordBack, x,y);
	}

	@Override public void drawStacked(f2.m_2 batch, int offsetCode){}
}
