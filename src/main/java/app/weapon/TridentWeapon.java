package app.weapon;

import app.board.GameController;
import game.Numbers;
import game.unit.Unit;

public class TridentWeapon extends WeaponBase {

	public TridentWeapon(Unit currentPlayer) {
		super(WeaponType.TRIDENT,currentPlayer);
	}

	@Override
	public boolean isPolearm() { return true; }

	@Override
	public long getPrice() {
		return Numbers.toLong(player.getMap().tridentPrice);
	}

	/**
	 * The held sprite is picked by facing index d. offsetCode only decides the reach along that
	 * facing.
	 */
	@Override
	public void drawHeldWeapon(f2.m_2 batch, int offsetCode) { // reach along the facing depends on offsetCode

		int d = player.getDirection().getIndex();
		// Index 0 faces 180 degrees and each step adds 45, so index 6 gives 450, which is the same
		// as 90.
		double angle = Math.toRadians(d * 45 + 180);
		t2.m_2 orbitPoint = new t2.m_2();

		// Code 3 pushes 32 out, codes 2 and 4 push 16, and every other code draws at the centre.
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
		// The unit's draw offsets are subtracted after conversion to screen space.
		batch.w(player.getMap().tridentHeld[d], orbitPoint.b - player.getDrawOffsetX() , orbitPoint.c - player.getDrawOffsetY());
	}

	@Override
	public void drawIcon(f2.m_2 batch, float x, float y){
		batch.w(player.getMap().tridentIcon, x, y);
	}

	@Override
	public void drawHighlight(f2.m_2 batch){
		batch.w(player.getMap().tridentHighlight[getDirection().getIndex()], getX() -
				player.getMap().tridentHighlight[getDirection().getIndex()].c()/2f, getY());
	}

	@Override
	public void drawTinted(f2.m_2 batch, float x, float y, float width, float height, int index){
		batch.x(new f2.o_2(player.getMap().tridentIcon, index, 0, (int)width, (int)height), x, y, width, height);
	}

	@Override
	public void drawOutline(f2.m_2 batch, float x, float y, float width, float height, int index){
		batch.x(new f2.o_2(player.getMap().tridentOutline, index, 0, (int)width, (int)height), x, y, width, height);
	}

	@Override
	public void drawBack(f2.m_2 batch, float x, float y){
		batch.w(player.getMap().tridentBack, x,y);
	}

	/**
	 * The highlight is stacked 3 per offsetCode step on y, so offsetCode 2 gives getY() + 6.
	 */
	@Override public void drawStacked(f2.m_2 batch, int offsetCode){
		batch.w(player.getMap().tridentHighlight[getDirection().getIndex()], getX() - player.getMap().tridentHighlight[getDirection().getIndex()].c()/2f, getY()+3*offsetCode); }

}
