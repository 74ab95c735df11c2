package app.game;

import ai.AiPlayer;
import app.assets.AssetLoader;
import app.board.Player;
import app.board.Player.Civilization;
import app.board.Player.PlayerColor;
import app.carousel.CarouselRegistry;
import app.screen.EditPlayerScreen;
import app.screen.EditWorldScreen;
import app.screen.NewGameScreen;
import app.stats.StatsStore;
import com.badlogic.gdx.Gdx;
import game.GameApp;
import game.map.MapGenerator;
import game.map.World;
import game.map.World.MapType;
import resource.Resource.Item;
import java.util.ArrayList;

public class GameSession {
	/**
	 * Order is food, wood, gold, stone, matching the indices used in giveStartingResources and the
	 * player constructors.
	 */
	public static final int[] STARTING_RESOURCES = {400, 400, 200, 200};
	public static final int[] STORAGE_LIMITS = {5000, 5000, 5000, 5000};
	private World world;
	private Thread loopThread;
	private GameApp app;	
	private AssetLoader assets;
	private MenuActionHandler menuHandler;
	private CarouselRegistry selection;
	private ArrayList<Player> cities;
	private int seed;
	private MapType mode;
	private NewGameScreen setupScreen;
	private EditPlayerScreen playerEditorScreen;
	private EditWorldScreen worldEditorScreen;
	
	public GameSession(GameApp app) {
		this.app = app;
		this.assets = app.getGame().getAssets();
		menuHandler = new MenuActionHandler(this);
		selection = new CarouselRegistry();
		cities = new ArrayList<Player>();
		
		// The first city is a human player and the second an AI, with ids 1 and 2.
		addCity();
		addRandomCity();
		
		seed = 121;
		mode = MapType.CLASSIC;
		
		setupScreen      = new NewGameScreen(this);
		playerEditorScreen    = new EditPlayerScreen(this);
		worldEditorScreen = new EditWorldScreen(this);
		
		setupScreen.show();
		
		// Must follow the screen setup, since restartWorldGeneration calls setupScreen.
		restartWorldGeneration();
	}
	
	private void giveStartingResources(Player player) {
		player.getTracker().addResource(Item.FOOD,  STARTING_RESOURCES[0]);
		player.getTracker().addResource(Item.WOOD,  STARTING_RESOURCES[1]);
		player.getTracker().addResource(Item.GOLD,  STARTING_RESOURCES[2]);
		player.getTracker().addResource(Item.STONE, STARTING_RESOURCES[3]);
	}
	
	public void setMode(MapType mode) {
		this.mode = mode;
		setupScreen.setGameMode(mode);
		restartWorldGeneration();
	}
	
	public Player addRandomCity() {
		// At most five cities; when full, nothing is added and null is returned.
		if(cities.size() < 5) {
			int id = nextCityId();
			Civilization civ = getCityKind(id);
			PlayerColor color  = getCityColor(id);
			AiPlayer city  = new AiPlayer(id, civ, color, id, STARTING_RESOURCES[0], STARTING_RESOURCES[1], STARTING_RESOURCES[2], STARTING_RESOURCES[3]);
			
			giveStartingResources(city);
			
			cities.add(city);
			return city;
		}
		
		return null;
	}

	public Player addCity() {
		if(cities.size() < 5) {
			int id = nextCityId();
			Civilization civ = getCityKind(id);
			PlayerColor color  = getCityColor(id);
			Player city  = new Player(id, civ, color, id, STARTING_RESOURCES[0], STARTING_RESOURCES[1], STARTING_RESOURCES[2], STARTING_RESOURCES[3]);
			
			giveStartingResources(city);
			
			cities.add(city);
			return city;
		}
		
		return null;
		
	}

	public void returnToMenu() {
		app.getGame().returnToMenu();
	}
	
	// Generates the world on a background thread, interrupting any previous run.
	public void restartWorldGeneration() {
		// Thread.interrupt only sets the flag; the earlier run ends early only if generate checks
		// it.
		setupScreen.cancelWorldCreation();
		if(loopThread != null) {
			loopThread.interrupt();
		}
		
		MapGenerator generator = new MapGenerator(10, 100, 10);
		// The run reads its own copy of the cities, so adding or removing one here does not
		// change the list under it.
		ArrayList<Player> players = new ArrayList<Player>(cities);
		// Both runs place towns on the same players, so this one waits for the earlier to end.
		Thread previous = loopThread;
		loopThread = new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					if (previous != null) previous.join();
				} catch (InterruptedException e) {
					return;
				}
				Thread self = Thread.currentThread();
				// Reads seed and mode when the thread runs, not when it was started.
				world = generator.generate(seed, mode, players);
				// The preview is made on the render thread, and only for the latest request.
				Gdx.app.postRunnable(() -> { if (loopThread == self)
				setupScreen.startWorldCreation();
				});
			}
		});
		loopThread.start();
	}

	// Back or a started match: the running generation is cancelled and its world is never shown.
	public void stopWorldGeneration() {
		if (loopThread != null) {
			loopThread.interrupt();
			loopThread = null;
		}
	}

	
	public AssetLoader getAssets() {
		return assets;
	}

	public MenuActionHandler getMenuHandler() {
		return menuHandler;
	}

	public CarouselRegistry getSelection() {
		return selection;
	}

	public EditWorldScreen getWorldEditor() {
		return worldEditorScreen;
	}

	public EditPlayerScreen getPlayerEditor() {
		return playerEditorScreen;
	}

	public NewGameScreen getSetupScreen() {
		return setupScreen;
	}

	public Civilization getCityKind(int cityId) {
		// Ids start at 1 and wrap modulo the count; if there were three civilizations, id 4 would
		// get the first.
		return Civilization.values()[(cityId - 1) % Civilization.values().length];
	}

	public PlayerColor getCityColor(int cityId) {
		// No wrapping here: an id above the number of colors throws
		// ArrayIndexOutOfBoundsException.
		return PlayerColor.values()[cityId - 1];
	}

	public int nextCityId() {
		// The lowest id not in use: with ids 1, 2, 3 and id 1 removed, the next id is 1.
		int id = 1;
		for (int i = 0; i < cities.size(); i++) {
			if (cities.get(i).getId() == id) {
				id++;
				i = -1;
			}
		}
		return id;
	}


	public ArrayList<Player> getCities() {
		return cities;
	}

	public World getWorld() {
		return world;
	}

	public int getSeed() {
		return seed;
	}

	public MapType getMode() {
		return mode;
	}

	public void saveGame() {
		app.getGame().recordGame(StatsStore.incrementGamesStarted(), world, cities);
	}

	public void removeCity(Player player) {
		cities.remove(player);
		setupScreen.refreshPlayerSlots();
		restartWorldGeneration();
	}

	public void setSeed(int seed) {
		this.seed = seed;
		setupScreen.setWorldMode(seed);
		restartWorldGeneration();
	}
}
