package app.game.building;

import entity.Entity;

/**
 * A drawn piece of a Gate. It is built with 0 life and 0 max life and takes its preview and
 * progress state from the gate rather than from itself.
 */
public abstract class GatePart extends Entity
{
	private GatePartType partType;
	
	protected Gate gate;
	

    /**
     * Constructeur.
     *
     * @param gate
     *            {@link Gate La porte} dont fait partie l'entité
     * @param partType
     *            {@link GatePartType Le type} de la partie
     * @param coords
     *            {@link t2.m_2 La position actuelle} de l'entité
     * 
     * @param width
     *            {@link Integer La largeur} de l'entité
     * 
     * @param height
     *            {@link Integer La longueur} de l'entité
     *
     */
	public GatePart(Gate gate, GatePartType partType, t2.m_2 coords, int width, int height)
	{
		super(gate.getWorld(), gate.getOwner(), coords, width, height, 0, 0);

		this.gate = gate;
		this.partType = partType;
	}

	
	// Unimplemented methods
	
	@Override
	public float getSize() {return 0;}

	@Override
	public boolean isBuilding() {return false;}

	@Override
	public boolean isUnit() {return false;}

	@Override
	public boolean isResource() {return false;}

	@Override
	public void drawAt(f2.m_2 b, float viewX, float viewY) {}

	@Override
	public void destroy() {}
	
	
	@Override
	public void drawSprite(f2.m_2 b)
	{
		e2.b_2 currC = b.A();
		// Preview parts use 0.3 alpha, fainter than the 0.5 used by Building. Alpha is restored to
		// 1 afterwards.
		if(gate.isPreview())
			b.C(currC.a, currC.b, currC.c, 0.3f);
		
		if (gate.isComplete())
			this.drawFinished(b);
		else if (gate.getProgressRatio() < 0.5)
			this.drawScaffold(b);
		else
			this.drawConstructing(b);
		
		b.C(currC.a, currC.b, currC.c, 1.0f);
	}
	
	// Abstract methods
	
    public abstract void drawFinished(f2.m_2 b);

    public abstract void drawScaffold(f2.m_2 b);

    public abstract void drawConstructing(f2.m_2 b);
    
    
    // Getters
    
    @Override
	public String getNameKey()
	{
		// Parts have no name key, so callers get null.
		return null;
	}
    
	
	// Enums

	public enum GatePartType
	{
		GATE_CORNER, GATE_GRID
	}

}
