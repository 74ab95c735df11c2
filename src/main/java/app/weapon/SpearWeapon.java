package app.weapon;

import app.board.GameController;
import game.Numbers;
import game.unit.Unit;

public class SpearWeapon extends WeaponBase {

	public SpearWeapon(Unit currentPlayer) {
		super(WeaponType.SPEAR,currentPlayer);
	}

	@Override
	public boolean isPolearm() { return true; }

	@Override
	public long getPrice() {
		return Numbers.toLong(player.getMap().spearPrice);
	}

	/**
	 * The sprite is picked by facing index d alone. offsetCode only sets how far along the facing
	 * the point is pushed.
	 */
	@Override
	public void drawHeldWeapon(f2.m_2 batch, int offsetCode) { // reach along the facing depends on offsetCode

		int d = player.getDirection().getIndex();
		// Index 0 points to 180 degrees and each step turns 45, so index 2 gives 270.
		double angle = Math.toRadians(d * 45 + 180);
		t2.m_2 orbitPoint = new t2.m_2();

		// Code 3 reaches 32 out, codes 2 and 4 reach 16, and any other code leaves the point on
		// the centre.
		if(offsetCode == 3){
			orbitPoint.b = player.getCenter().b + 32 * (float)(Math.cos(angle));
			orbitPoint.c = player.getCenter().c + 32 * (float)(Math.sin(angle));
		}else if(offsetCode == 2 || offsetCode == 4){
			orbitPoint.b = player.getCenter().b + 16 * (float)(Math.cos(angle));
			orbitPoint.c = player.getCenter().c + 16 * (float)(Math.sin(angle));
		} else{
			orbitPoint.b = player.getCenter().b;
			orbitPoint.c = player.getCenter().c;
		}
		orbitPoint = GameController.toScreen(orbitPoint);
		// The unit's draw offsets are subtracted in screen space, after toScreen.
		batch.w(player.getMap().spearHeld[d], orbitPoint.b - player.getDrawOffsetX() , orbitPoint.c - player.getDrawOffsetY());
	}

	@Override
	public void drawIcon(f2.m_2 batch, float x, float y){
		batch.w(player.getMap().spearIcon, x, y);
	}

	@Override
	public void drawHighlight(f2.m_2 batch){
		batch.w(player.getMap().spearHighlight[getDirection().getIndex()], getX() -
				player.getMap().spearHighlight[getDirection().getIndex()].c()/2f, getY());
	}

	@Override
	public void drawTinted(f2.m_2 batch, float x, float y, float width, float height, int index){
		batch.x(new f2.o_2(player.getMap().spearIcon, index, 0, (int)width, (int)height), x, y, width, height);
	}

	@Override
	public void drawOutline(f2.m_2 batch, float x, float y, float width, float height, int index){
		batch.x(new f2.o_2(player.getMap().spearOutline, index, 0, (int)width, (int)height), x, y, width, height);
	}

	@Override
	public void drawBack(f2.m_2 batch, float x, float y){
		batch.w(player.getMap().spearBack, x,y);
	}

	@Override public void drawStacked(f2.m_2 batch, int offsetCode){ }

}
