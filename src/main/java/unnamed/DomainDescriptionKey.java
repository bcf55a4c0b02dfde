/*
 * Key made of domain, description and key strings. equals and hashCode use all three, while
 * toString prints the inherited id with domain and description only. super receives a fixed id
 * string.
 */
package unnamed;

public final class DomainDescriptionKey extends AbstractKey {
    public final String description;
    public final String domain;
    public final String key;

    public DomainDescriptionKey(String str, String str2, String str3) {
        super("----");
        this.domain = str;
        this.description = str2;
        this.key = str3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing exact classes means a subclass instance is never equal to this one.
        if (obj == null || DomainDescriptionKey.class != obj.getClass()) {
            return false;
        }
        DomainDescriptionKey domainDescriptionKey = (DomainDescriptionKey) obj;
        // All three fields must be non-null, because equals and hashCode call methods on them.
        return this.description.equals(domainDescriptionKey.description) && this.domain.equals(domainDescriptionKey.domain) && this.key.equals(domainDescriptionKey.key);
    }

    @Override
    public final int hashCode() {
        // The hash chains HashUtils.hashStep from the seed 527 through domain, then description,
        // then adds key's hashCode; the equals fields feed it, so equal keys get equal hashes.
        int hash = HashUtils.hashStep(HashUtils.hashStep(527, this.domain, 31), this.description, 31);
        return this.key.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return new StringBuilder(id).append(": domain=").append(this.domain).append(", description=").append(this.description).toString();
    }
}
