package app.key;

import e2.m_2;
import app.e_2;

public interface ComponentLookup {
	public m_2 findByName(String name);

	public static class DelegatingLookup implements ComponentLookup {
		public final e_2 registry;
		
		public DelegatingLookup(e_2 registry) {
			this.registry = registry;
		}
		
		@Override
		public m_2 findByName(String name) {
			// Passes the name straight to registry, with m_2.class as the second argument.
			return registry.y(name, m_2.class);
		}
		
	}
}
