package unnamed;

/** What keeps this install's id (MediaHelper.getOrCreateInstallId, readInstallId, clearInstallId). */
public interface InstallIdProvider {}
