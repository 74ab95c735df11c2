package app.weapon;

import game.Numbers;
import game.unit.Unit;

public class StickWeapon extends WeaponBase {

	public StickWeapon(Unit currentPlayer) {
		super(WeaponType.STICK,currentPlayer);
	}

	@Override
	public boolean isPolearm() { return false; }

	@Override
	public long getPrice() {
		return Numbers.toLong(player.getMap().stickPrice);
	}

	/**
	 * The held sprite is drawn at the orbit point, offset by half of c() and b(), then shifted 32
	 * on y.
	 */
	@Override
	public void drawHeldWeapon(f2.m_2 batch, int offsetCode) {
		// WORK OUT THE COMBINED OFFSET CODE
		offsetCode = (getDirection().previous()*2-1 + offsetCode)%16;
		// offsetCode now holds the combined code, so the orbit point and the sprite use the same
		// index. % keeps the sign, so the sum must not be negative.
		t2.m_2 orbitPoint = getOrbitPoint(offsetCode);
		batch.w(player.getMap().stickHeld[offsetCode], orbitPoint.b -
				player.getMap().stickHeld[offsetCode].c()/2f , orbitPoint.c - player.getMap().stickHeld[offsetCode].b()/2f + 32);
	}

	@Override
	public void drawIcon(f2.m_2 batch, float x, float y){
		batch.w(player.getMap().stickIcon, x, y);
	}

	@Override
	public void drawHighlight(f2.m_2 batch){
		batch.w(player.getMap().stickHighlight[getDirection().getIndex()], getX() -
				player.getMap().stickHighlight[getDirection().getIndex()].c()/2f, getY());
	}

	/**
	 * width and height are cast to int for f2.o_2, so 10.9 becomes 10. batch.x still gets the
	 * unrounded floats.
	 */
	@Override
	public void drawTinted(f2.m_2 batch, float x, float y, float width, float height, int index){
		batch.x(new f2.o_2(player.getMap().stickIcon, index, 0, (int)width, (int)height), x, y, width, height);
	}

	@Override
	public void drawOutline(f2.m_2 batch, float x, float y, float width, float height, int index){
		batch.x(new f2.o_2(player.getMap().stickOutline, index, 0, (int)width, (int)height), x, y, width, height);
	}

	@Override
	public void drawBack(f2.m_2 batch, float x, float y){
		batch.w(player.getMap().stickBack, x,y);
	}

	@Override public void drawStacked(f2.m_2 batch, int offsetCode){}
}
