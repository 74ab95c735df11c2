/*
 * Queues the AI player's work on its own buildings: a worker on a field, a technology at a
 * blacksmith, or a unit at a training building. Each public method picks one qualifying building
 * at random, then one random option from it, and adds that option to the building. If no building
 * qualifies or no option passes the checks, the call does nothing.
 */
package ai;

import java.util.ArrayList;
import java.util.Random;

import app.game.building.Building;
import app.game.building.Building.BuildingType;

import game.unit.Unit;

import resource.Resource;

import game.technology.Technology;

public class AiTrainer {
	private AiPlayer player;
	private Random random;

	public AiTrainer(AiPlayer player) {
		this.player = player;
		this.random = new Random();
	}

	private Building pickWorkerBuilding() {
		ArrayList<Building> buildings = new ArrayList<>();
		for (Building b : player.getUnits()) {
			if (b.isField()) {
				buildings.add(b);
			}
		}
		if (buildings.isEmpty()) {
			return null;
		}
		return buildings.get(random.nextInt(buildings.size()));
	}

	private Building pickTechBuilding() {
		ArrayList<Building> buildings = new ArrayList<>();
		for (Building b : player.getUnits()) {
			if (b.isBlacksmith()) {
				buildings.add(b);
			}
		}
		if (buildings.isEmpty()) {
			return null;
		}
		return buildings.get(random.nextInt(buildings.size()));
	}

	/**
	 * Only complete buildings with an inventory count. A town hall qualifies only while the player
	 * has fewer than 15 villagers, and a siege workshop only while it has fewer than 3 siege
	 * units. Returns null if none qualify.
	 */
	private Building pickTrainingBuilding() {
		ArrayList<Building> buildings = new ArrayList<>();
		for (Building b : player.getUnits()) {
			if (b.hasInventory() && b.isComplete()) {
				if (b.getType() == BuildingType.TOWN_HALL) {
					if (player.getVillagerCount() < 15) {
						buildings.add(b);
					}
				} else if (b.getType() == BuildingType.SIEGE_WORKSHOP) {
					if (player.getSiegeCount() < 3) {
						buildings.add(b);
					}
				} else {
					buildings.add(b);
				}
			}
		}
		if (buildings.isEmpty()) {
			return null;
		}
		return buildings.get(random.nextInt(buildings.size()));
	}

	private Resource pickWorker(Building b) {
		ArrayList<Resource> options = new ArrayList<>();
		ArrayList<Resource> workers = b.getResources();
		for (Resource r : workers) {
			if (player.canAfford(r.getCost())) {
				options.add(r);
			}
		}
		if (options.size() > 0) {
			return options.get(random.nextInt(options.size()));
		}
		return null;
	}

	/**
	 * Skips technologies the player already owns or cannot afford, so null means nothing is left
	 * to research here.
	 */
	private Technology pickUpgrade(Building b) {
		ArrayList<Technology> options = new ArrayList<>();
		ArrayList<Technology> upgrades = b.getCarriers();
		for (Technology u : upgrades) {
			if (!player.ownsUpgrade(u)) {
				if (player.canAfford(u.getCostTable())) {
					options.add(u);
				}
			}
		}
		if (options.size() > 0) {
			return options.get(random.nextInt(options.size()));
		}
		return null;
	}

	/**
	 * The building's unit list must not be empty, because nextInt(0) throws
	 * IllegalArgumentException. Cost is not checked here.
	 */
	private Unit pickUnitType(Building b) {
		return b.getUnits().get(random.nextInt(b.getUnits().size()));
	}

	public void assignWorker() {
		Building c = pickWorkerBuilding();
		if (c != null) {
			Resource w = pickWorker(c);
			if (w != null) {
				c.addResource(w);
			}
		}
	}

	public void research() {
		Building c = pickTechBuilding();
		if (c != null) {
			Technology th = pickUpgrade(c);
			if (th != null) {
				c.addCarrier(th);
			}
		}
	}

	public void trainUnit() {
		Building c = pickTrainingBuilding();
		if (c != null) {
			Unit unit = pickUnitType(c);
			// Cost and housing are checked only after the random pick. If that one unit fails,
			// nothing is queued this turn; no other unit type is tried.
			if (player.canAfford(unit.getLevels())) {
				if (player.hasHousingFor(unit)) {
					c.addUnit(unit);
				}
			}
		}
	}
}
