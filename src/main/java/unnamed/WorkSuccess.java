/*
 * Successful work result carrying output data; two results are equal only when both are exactly
 * this class with equal data, and the hash mixes the class name into the data's hash.
 */
package unnamed;

public final class WorkSuccess extends WorkResult {
    public final OutputData mOutputData;

    public WorkSuccess(OutputData mOutputData) {
        this.mOutputData = mOutputData;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && WorkSuccess.class == o.getClass()) {
            WorkSuccess other = (WorkSuccess) o;
            // mOutputData is dereferenced directly here and in hashCode, so it must not be null.
            return mOutputData.equals(other.mOutputData);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = WorkSuccess.class.getName().hashCode() * 31;
        return mOutputData.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "Success {mOutputData=" + mOutputData + "}";
    }
}
