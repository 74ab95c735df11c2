package app.game.building;

import app.unit.BaseHero;
import com.badlogic.gdx.utils.XmlReader;
import com.badlogic.gdx.utils.XmlWriter;
import resource.Resource;
import game.technology.Technology;
import game.unit.Unit;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The ProductionQueue Class contains information and definitions for the current production queue of the player.
 * It contains Unit, Technology, and Resource queue for generating units, purchasing upgrades and spending resources from the
 * player's storage, respectively.
 */
public class ProductionQueue {
    private Building owner;
    /**
     * One timer is shared by all three lists. Each non-empty list adds deltaTime in update, so
     * with two lists pending it advances twice per tick, and any completion resets it for all.
     * Progress getters scale it so a finished item reads 8. For example, 5 of 10 seconds reads 4,
     * and 10 of 20 reads 4 for technologies.
     */
    private float timer;
    private ArrayList<Unit> units;
    private ArrayList<Technology> technologies;
    private ArrayList<Resource> resources;

    public ProductionQueue(Building owner, float timer) {
        this.owner = owner;
        this.timer = timer;
        units = new ArrayList<>();
        technologies = new ArrayList<>();
        resources = new ArrayList<>();
    }

    /**
     * Loads a ProductionQueue from an XmlElement data file. Technologies, Unit, and Production data is stored in the xml file
     * and parsed accordingly to retrieve the units, technologies, resources, and time values that are persistent
     * in the production queue.
     *
     * @param e        An XmlElement containing the data for a production queue
     * @param building The owner of the production queue
     * @return the production queue represented by the given xml element
     */
    public static ProductionQueue load(XmlReader.Element e, Building building) {
        // Entries go through the add methods, so loading a queue registers pending upgrades and
        // heroes again. The saved time is restored, so the head item resumes where it stopped.
        XmlReader.Element queue = e.getChildByName("queue");
        ProductionQueue q = new ProductionQueue(building, queue.getFloat("time"));
        for (XmlReader.Element element : queue.getChildrenByName("unit")) {
            q.addUnit(Unit.loadUnit(element, building.getWorld()));
        }
        for (XmlReader.Element element : queue.getChildrenByName("technology")) {
            q.addTechnology(Technology.load(element, building.getWorld()));
        }
        for (XmlReader.Element element : queue.getChildrenByName("resource"))
            q.addResource(Resource.load(element, building.getWorld()));
        return q;
    }

    /**
     * Adds a resource item onto the production queue
     * @param resource The resource to add
     */
    public void addResource(Resource resource) { resources.add(resource); }
    /**
     * Adds a technology item onto the production queue and notifies the player technology manager of the pending
     * technology purchase.
     * @param technology The technology to purchase
     */
    public void addTechnology(Technology technology) {
        // The upgrade is marked pending when it is queued, not when it completes. This is what
        // lets canAddTechnology refuse a second purchase.
        technology.getOwner().addPendingUpgrade(technology);
        technologies.add(technology);
    }

    /**
     * Adds a unit item to the production queue
     * @param unit The unit to recruit
     */
    public void addUnit(Unit unit) {
        // A hero is registered with its building when it is queued, so canAddUnit refuses the same
        // hero while it waits.
        if (unit.isHero())
            unit.getOwner().addConstruction((BaseHero) unit);
        units.add(unit);
    }

    /**
     * Determines whether the queue is able to add resources
     * @param resource The resource to attempt to add to the queue
     * @return {@code true} if the queue's resource list is not at capacity, {@code false} otherwise
     */
    public boolean canAddResource(Resource resource) { return resources.size() < 8; }
    /**
     * Determines if a given technology is able to be added to the production queue
     * @param technology The technology to attempt to purchase and upgrade to
     * @return {@code true} if the queue's technology list has not reached capacity and the Technology Manager of the player
     * neither owns nor has already purchased (but not yet upgraded to) the technology being evaluated.
     */
    public boolean canAddTechnology(Technology technology) {
        // Each list holds at most 8 entries. A technology is also refused if it is already owned
        // or pending.
        return technologies.size() < 8
                && !technology.getOwner().ownsUpgrade(technology)
                && !technology.getOwner().hasPendingUpgrade(technology);
    }

    /**
     * Determines if a given unit is able to be added to the production queue
     * @param unit The unit to recruit
     * @return {@code true} if the unit is not a hero and the units queue is not at capacity, or is a hero and
     * the unit queue is not at capacity and the hero has not already been recruited.
     */
    public boolean canAddUnit(Unit unit) {
        if (unit.isHero()) {
            // Even when the hero check passes, the same 8-entry limit applies.
            return units.size() < 8 && !unit.getOwner().isUnderConstruction((BaseHero) unit) && !unit.getOwner().hasBuildingType((BaseHero) unit);
        }
        return units.size() < 8;
    }

    /**
     * Empties the unit and technology queues
     */
    public void clear() { units.clear(); technologies.clear(); }

    /**
     * Determines Unit Creation progress
     * @return elapsed Unit production time, scaled so that a finished unit equals 8
     */
    public int getUnitTime() { return (int) (timer / 10 * 8); }
    /**
     * Determines Technology Creation progress
     * @return elapsed Technology development time, scaled so that a finished technology equals 8
     */
    public int getTechnologyTime() { return (int) (timer / 20 * 8); }
    /**
     * Determines Resource Collection progress
     * @return elapsed Resource Collection time, scaled so that a finished collection equals 8
     */
    public int getResourceTime() { return (int) (timer / 10 * 8); }

    /**
     * Returns the collection of resources in the Produciton Queue
     * @return an ArrayList of Resources
     */
    public ArrayList<Resource> getResources() { return resources; }
    /**
     * Returns the collection of technologies in the Production Queue
     * @return an ArrayList of Technologies
     */
    public ArrayList<Technology> getTechnologies() { return technologies; }
    /**
     * Returns the collection of units in the production Queue
     * @return an ArrayList of Units
     */
    public ArrayList<Unit> getUnits() { return units; }

    /**
     * Writes (saves) the Production Queue to an XML stream
     * @param writer An XmlStream writer
     * @throws IOException if it fails to write to the XML stream
     */
    public void save(XmlWriter writer) throws IOException {
        // Units, technologies and resources are written in that order under one queue element,
        // together with the shared timer.
        writer.element("queue").attribute("time", timer);
        for (Unit u : units)
            u.save(writer);
        for (Technology tech : technologies)
            tech.save(writer);
        for (Resource res : resources)
            res.save(writer);
        writer.pop();
    } // SAVE

    /**
     * Updates the queue based on the amount of time that has passed since the last update iteration.
     *
     * @param deltaTime Time elapsed since last update (s)
     */
    public void update(float deltaTime) {
        // Only the head of each list makes progress. Later entries wait their turn.
        if (!units.isEmpty()) {
            timer += deltaTime;
            // If spawnUnit refuses, the unit stays at the head and is tried again on every update.
            // The timer keeps growing past 10, so the unit progress can read above 8.
            if ((timer >= 10) && owner.spawnUnit(units.get(0))) {
                units.remove(0);
                timer = 0;
            }
        }
        if (!technologies.isEmpty()) {
            timer += deltaTime;
            // Dispatching has no success check, so the head technology is removed as soon as 20 is
            // reached.
            if (timer >= 20) {
                owner.dispatchCarrier(technologies.get(0));
                technologies.remove(0);
                timer = 0;
            }
        }
        if (!resources.isEmpty()) {
            timer += deltaTime;
            // As with units, a refused fill keeps the resource queued and retries it on every
            // update.
            if ((timer >= 10) && owner.tryFillField(resources.get(0))) {
                resources.remove(0);
                timer = 0;
            }
        }
    } // UPDATE
}
