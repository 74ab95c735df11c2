/*
 * Decides what a tap on a target means for the local player, based on the first entity of the
 * current selection. SELECT replaces the selection, while the other actions are offered as
 * commands. Unit heads yield the widest choice, own towers can only attack, and resource or other
 * heads always select. resolveRelease decides what a tap on empty ground means.
 */
package app.board;

import java.util.ArrayList;

import app.game.building.Building;
import app.game.building.CropField;
import entity.Entity;
import game.unit.Unit;

public class SelectionResolver {

	public static enum SelectAction { SELECT, SELECT_SAME, SELECT_MORE, RELEASE, MOVE, ATTACK, GATHER, BUILD, POWER }
	
	/**
	 * The local player, against which every ownership and enmity test is made.
	 */
	private Player owner;
	
	public SelectionResolver(Player owner) {
		this.owner = owner;
	}
	
	/*
	 * Handles actions of a building
	 */
	private SelectAction resolveBuildingAction(Building head, Entity target) {
		// Only an own tower offers ATTACK, and only against an enemy unit or building; anything
		// else selects the target.
		if (head.getOwner().equals(owner)) {
			if (head.isTower()) {
				if (target.isUnit()) {
					Unit tu = (Unit)target;
					if (owner.isEnemyOf(tu.getOwner())) {
						return SelectAction.ATTACK;
					} else {
						return SelectAction.SELECT;
					}
				} else if (target.isBuilding()) {
					Building tu = (Building)target;
					if (owner.isEnemyOf(tu.getOwner())) {
						return SelectAction.ATTACK;
					} else {
						return SelectAction.SELECT;
					}
				} else {
					return SelectAction.SELECT;
				}
			} else {
				return SelectAction.SELECT;
			}
		} else {
			return SelectAction.SELECT;
		}
	}

	/*
	 * Handles actions of a unit
	 */
	private SelectAction resolveUnitAction(Unit head, Entity target) {
		// Example: an own villager head tapped on an own unfinished building gives BUILD, on an
		// own complete field that is not fallow GATHER, and on an enemy unit ATTACK; an own unit
		// that is not busy gives SELECT_MORE, and the head itself gives SELECT_SAME.
		if (owner.equals(head.getOwner())) {
			if (target.isUnit()) {
				if (head.equals(target)) {
					return SelectAction.SELECT_SAME;
				} else if (owner.isEnemyOf(target.getOwner())) {
					return SelectAction.ATTACK;
				} else if (owner.equals(target.getOwner()) && !target.isBusy()) {
					return SelectAction.SELECT_MORE;
				} else {
					return SelectAction.SELECT;
				}
			} else if (target.isBuilding()) {
				Building building = (Building)target;
				if (owner.equals(building.getOwner())) {
					if (head.isVillager()) {
						if (!building.isComplete()) {
							return SelectAction.BUILD;
						} else if (building.isField() && !((CropField)building).isFallow()) {
							return SelectAction.GATHER;
						} else {
							return SelectAction.SELECT;
						}
					} else {
						return SelectAction.SELECT;
					}
				} else if (owner.isEnemyOf(building.getOwner())) {
					return SelectAction.ATTACK;
				} else {
					return SelectAction.SELECT;
				}
			} else if (target.isResource()) {
				if (head.isVillager()){
					return SelectAction.GATHER;
				} else {
					return SelectAction.SELECT;
				}
			} else {
				return SelectAction.SELECT;
			}
		} else {
			return SelectAction.SELECT;
		}
	}

	/*
	 * Determines the action for the target, based on the first selected entity
	 */
	public SelectAction resolveAction(ArrayList<Entity> selection, Entity target) {
		// An empty selection always selects the target.
		if (selection.isEmpty()) {
			return SelectAction.SELECT;
		} else {
			Entity head = selection.get(0);
			if (head.isUnit()) {
				return resolveUnitAction((Unit)head, target);
			} else if (head.isBuilding()) {
				return resolveBuildingAction((Building)head, target);
			} else if (head.isResource()) {
				return SelectAction.SELECT;
			} else {
				return SelectAction.SELECT;
			}
		}
	}
	
	/*
	 * Secondary action for the selection; always null
	 */
	public SelectAction resolveIgnored(ArrayList<Entity> selection, Entity target) {
		if (!selection.isEmpty()) {
			Entity head = selection.get(0);
			head.isUnit();
		}
		return null;
	}
	
	/**
	 * A null or non-unit head, or a unit not owned by the local player, releases the selection; an
	 * own unit gets MOVE.
	 */
	public SelectAction resolveRelease(Entity head) {
		if (head == null || !head.isUnit()) {
			return SelectAction.RELEASE;
		}
		Unit unit = (Unit)head;
		Player owner = unit.getOwner();
		if (owner != null && owner.equals(this.owner)) {
			return SelectAction.MOVE;
		} else {
			return SelectAction.RELEASE;
		}
	}
	
}
