/*
 * Draws the top banner for the local player: a color tile, four resource counters and a population
 * counter, all in one row. Positions come from fixed offsets on bannerSize and buttonSmallSize.
 * renderContent draws the banner first, then calls drawFlag for each resource index and
 * drawPlayerName for the population slot. Each of those reads live values from the local player.
 * The panel registers no elements, so show, hide and click do nothing.
 */
package app.ui.create;

import app.assets.AssetLoader;

import static text.LayoutConstants.bannerSize;
import static text.LayoutConstants.buttonSmallSize;

import app.board.GameController;
import game.Layout;
import game.TextDraw;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import text.Menu;
import ui.widget.UiElement;

public class HeaderPanel extends Menu {

	public final static float headerY = Layout.getScreenHeight() - 4 - bannerSize[1];
	/**
	 * Centers a small button vertically inside the banner and then lowers it 2 px. For example, a
	 * banner 80 high and a button 40 high give textY = headerY + 40 - 20 - 2 = headerY + 18.
	 */
	public final static float textY = headerY + bannerSize[1] / 2 - buttonSmallSize[1] / 2 - 2;

	/**
	 * Skips the color tile, which is drawn at x 36 and is buttonSmallSize[1] wide, then leaves a
	 * 48 px gap.
	 */
	public final static float flagStartX = 36 + buttonSmallSize[1] + 48;
	public final static float flagY = textY;

	private GameController game;
	private AssetLoader assets;

	public HeaderPanel(GameController game) {
		super(ScreenType.TOP, game.getStage(), game.getAssets());
		this.game = game;
		assets = game.getAssets();
	}

	
	private void drawPlayerName(SpriteBatch batch, float x) {
		batch.draw(assets.bgRight, x, flagY, buttonSmallSize[0], buttonSmallSize[1]);
		batch.draw(assets.resourceFrames1[4], x, flagY, buttonSmallSize[1], buttonSmallSize[1]);
		// Writes population over cap, such as 12/20, to the right of the square icon in the
		// button's remaining width.
		TextDraw.drawTextLeft(batch, assets.largeFont, "" + game.getLocalPlayer().getPopulation() +
				"/" + game.getLocalPlayer().getPopulationCap(), 
				x + buttonSmallSize[1], flagY, buttonSmallSize[0] - buttonSmallSize[1], buttonSmallSize[1]);
	}

	
	private void drawFlag(SpriteBatch batch, float x, int i) {
		batch.draw(assets.bgRight, x, flagY, buttonSmallSize[0], buttonSmallSize[1]);
		// Index i picks both the icon frame and the resource value, so the frame order must match
		// the resource order.
		batch.draw(assets.resourceFrames1[i], x, flagY, buttonSmallSize[1], buttonSmallSize[1]);
		TextDraw.drawTextLeft(batch, assets.largeFont, "" + game.getLocalPlayer().getResource(i), x + buttonSmallSize[1], 
				flagY, buttonSmallSize[0] - buttonSmallSize[1], buttonSmallSize[1]);
	}

	
	public void onClick(UiElement el) {
	}	

	
	@Override
	protected void onHide() {
		return;
	}

	
	@Override
	protected void renderContent(SpriteBatch batch) {
		batch.draw(assets.pauseTop, 4, headerY, bannerSize[0], bannerSize[1]);
		// Color ids are offset by one to index columnFrames, so id 1 picks frame 0.
		batch.draw(assets.columnFrames[game.getLocalPlayer().getColor().getId() - 1], 
				36, textY, buttonSmallSize[1], buttonSmallSize[1]);

		for (int i = 0; i < 4; i++) // food, wood, gold, stone
			drawFlag(batch, flagStartX + i * (buttonSmallSize[0] + 32), i);
		// Each slot is one button width plus a 32 px gap, so the population slot is slot 4, after
		// the four resources.
		drawPlayerName(batch, flagStartX + (buttonSmallSize[0] + 32) * 4); // population

	}
	
	@Override
	protected void onShow() {
		return;
	}

}
