package app.weapon;

import game.Numbers;
import game.unit.Unit;

public class SickleWeapon extends WeaponBase {

	public SickleWeapon(Unit currentPlayer) {
		super(WeaponType.SICKLE,currentPlayer);
	}

	@Override
	public boolean isPolearm() { return false; }

	@Override
	public long getPrice() {
		return Numbers.toLong(player.getMap().sicklePrice);
	}

	/**
	 * The held sprite is picked by the combined code and drawn at the orbit point, offset by half
	 * of c() and b(), then shifted 32 on y.
	 */
	@Override
	public void drawHeldWeapon(f2.m_2 batch, int offsetCode) {
		// WORK OUT THE COMBINED OFFSET CODE
		int referenceIndex = (getDirection().previous()*2-1 + offsetCode)%16;
		// Java's % keeps the sign, so the sum above must not be negative: -1 stays -1 and does not
		// wrap to 15. previous() 7 with offsetCode 4 gives 17, so 1.
		t2.m_2 orbitPoint = getOrbitPoint(referenceIndex);
		batch.w(player.getMap().sickleHeld[referenceIndex], orbitPoint.b -
						player.getMap().sickleHeld[referenceIndex].c()/2f , orbitPoint.c - player.getMap().sickleHeld[referenceIndex].b()/2f + 32);
	}

	@Override
	public void drawIcon(f2.m_2 batch, float x, float y){
		batch.w(player.getMap().sickleIcon, x, y);
	}

	@Override
	public void drawHighlight(f2.m_2 batch){
		batch.w(player.getMap().sickleHighlight[getDirection().getIndex()], getX() -
				player.getMap().sickleHighlight[getDirection().getIndex()].c()/2f, getY());
	}

	@Override
	public void drawTinted(f2.m_2 batch, float x, float y, float width, float height, int index){
		batch.x(new f2.o_2(player.getMap().sickleIcon, index, 0, (int)width, (int)height), x, y, width, height);
	}

	@Override
	public void drawOutline(f2.m_2 batch, float x, float y, float width, float height, int index){
		batch.x(new f2.o_2(player.getMap().sickleOutline, index, 0, (int)width, (int)height), x, y, width, height);
	}

	@Override
	public void drawBack(f2.m_2 batch, float x, float y){
		batch.w(player.getMap().sickleBack, x,y);
	}

	@Override public void drawStacked(f2.m_2 batch, int offsetCode){
	}
}
