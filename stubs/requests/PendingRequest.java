package requests;

import java.util.Collection;

/** Stands in for an ads-SDK pending request that a posted task removes from its owner's collection. */
public class PendingRequest {
    public final Collection<PendingRequest> owner;

    public PendingRequest(Collection<PendingRequest> owner) {
        this.owner = owner;
    }
}
