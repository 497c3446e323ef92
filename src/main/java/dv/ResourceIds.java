package dv;

public final class ResourceIds {

    /**
     * Private so the class is never instantiated.
     */
    private ResourceIds() { }
}
