package app.game;

import app.assets.AssetLoader;
import e2.j_2;
import f2.m_2;
import game.Layout;
import text.LayoutConstants;
import w1.i_2;

public class GameRenderer {
	private GameSession session;	
	private AssetLoader assets;

	private m_2 batch;
	private j_2 camera;

	public GameRenderer(GameSession session, AssetLoader assets) {
		this.session = session;
		this.assets = assets;
		
		batch = new m_2();
		camera = new j_2(Layout.getScreenWidth(), Layout.getScreenHeight());
		camera.b(false, Layout.getScreenWidth(), Layout.getScreenHeight());
		camera.d();
	}
	
	public float getDrawHeight() {
		return camera.k;
	}

	public float getLeft() {
		// With a draw width of 800 and center x 400, left is 0; the input listeners add this to
		// screen x.
		return getCenterX() - getDrawWidth() / 2;
	}

	public float getBottom() {
		return getCenterY() - getDrawHeight() / 2;
	}

	public float getCenterX() {
		return camera.a.b;
	}

	public float getCenterY() {
		return camera.a.c;
	}
	
	public float getDrawWidth() {
		return camera.j;
	}

	public void render(float delta) {
		i_2.g.glClearColor(LayoutConstants.tintRed, LayoutConstants.tintGreen, LayoutConstants.tintBlue, 1);
		i_2.g.glClear(16384); // GL_COLOR_BUFFER_BIT
		batch.D(camera.f);
		batch.n();
		
		batch.x(session.getAssets().loadingAnimation.a(delta), Layout.getOffsetX(), Layout.getViewOffsetY(), Layout.getViewHeightScaled(), Layout.getViewHeight());
		batch.x(assets.backgroundTileFrames[6], 0, 0, Layout.getScreenWidth(), Layout.getScreenHeight());
		batch.y();

		// Screens render in this order, so a later screen draws over an earlier one where they
		// overlap.
		session.getSetupScreen().render(batch, camera);
		session.getPlayerEditor().render(batch, camera);
		session.getWorldEditor().render(batch, camera);
	}

	public void resize(int width, int height) {
		// A new camera replaces the old one, so getLeft and getBottom follow the new size.
		camera = new j_2(width, height);
		camera.b(false, width, height);
		camera.d();		
	}
}
