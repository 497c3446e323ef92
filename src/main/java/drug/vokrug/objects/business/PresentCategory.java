package drug.vokrug.objects.business;

/**
 * A present category as the older presents dialog lists it: its id and its localized name, which
 * is also its text in a list.
 */
public class PresentCategory {

	private final Long id;
	private final String name;

	public PresentCategory(Long id, String name) {
		this.id = id;
		this.name = name;
	}

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		return name;
	}
}
