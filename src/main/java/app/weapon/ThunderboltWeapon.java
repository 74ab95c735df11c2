package app.weapon;

import game.Numbers;
import game.unit.Unit;

public class ThunderboltWeapon extends WeaponBase {

	public ThunderboltWeapon(Unit currentPlayer) {
		super(WeaponType.THUNDERBOLT,currentPlayer);
	}

	@Override
	public boolean isPolearm() { return false; }

	@Override
	public long getPrice() {
		return Numbers.toLong(player.getMap().thunderboltPrice);
	}

	/**
	 * The held sprite is placed on the orbit point from the combined code, offset by half of c()
	 * and b() and shifted 32 on y.
	 */
	@Override
	public void drawHeldWeapon(f2.m_2 batch, int offsetCode) {
		// WORK OUT THE COMBINED OFFSET CODE
		offsetCode = (getDirection().previous()*2-1 + offsetCode)%16;
		// The sum must stay non-negative, because % keeps its sign in Java. previous() 3 with
		// offsetCode 2 gives 7.
		t2.m_2 orbitPoint = getOrbitPoint(offsetCode);
		batch.w(player.getMap().thunderboltHeld[offsetCode], orbitPoint.b -
				player.getMap().thunderboltHeld[offsetCode].c()/2f , orbitPoint.c - player.getMap().thunderboltHeld[offsetCode].b()/2f + 32);
	}

	@Override
	public void drawIcon(f2.m_2 batch, float x, float y){
		batch.w(player.getMap().thunderboltIcon, x, y);
	}

	@Override
	public void drawHighlight(f2.m_2 batch){
		batch.w(player.getMap().thunderboltHighlight[getDirection().getIndex()], getX() -
				player.getMap().thunderboltHighlight[getDirection().getIndex()].c()/2f, getY());
	}

	@Override
	public void drawTinted(f2.m_2 batch, float x, float y, float width, float height, int index){
		batch.x(new f2.o_2(player.getMap().thunderboltIcon, index, 0, (int)width, (int)height), x, y, width, height);
	}

	@Override
	public void drawOutline(f2.m_2 batch, float x, float y, float width, float height, int index){
		batch.x(new f2.o_2(player.getMap().thunderboltOutline, index, 0, (int)width, (int)height), x, y, width, height);
	}

	@Override
	public void drawBack(f2.m_2 batch, float x, float y){
		batch.w(player.getMap().thunderboltBack, x,y);
	}

	/**
	 * Each step of offsetCode moves the highlight 3 further on y, so offsetCode 4 draws it at
	 * getY() + 12.
	 */
	@Override public void drawStacked(f2.m_2 batch, int offsetCode){
		batch.w(player.getMap().thunderboltHighlight[getDirection().getIndex()], getX() - player.getMap().thunderboltHighlight[getDirection().getIndex()].c()/2f, getY()+3*offsetCode); }
}
