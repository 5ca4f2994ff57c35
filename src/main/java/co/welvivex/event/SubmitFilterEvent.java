/*
 * Carries filter choices as indexes plus a keyword. The five-argument constructor leaves isFilter
 * true; the one-argument constructor sets only the role index and clears isFilter, leaving the
 * other indexes at 0 and the keyword null.
 */
package co.welvivex.event;

public class SubmitFilterEvent {
    public int index_role;
    public int index_employment;
    public int index_location;
    public int index_salary;
    public String index_keyword;
    public boolean isFilter = true;

    public SubmitFilterEvent(int index_role, int index_employment,
                             int index_location, int index_salary, String index_keyword) {
        this.index_role = index_role;
        this.index_employment = index_employment;
        this.index_location = index_location;
        this.index_salary = index_salary;
        this.index_keyword = index_keyword;
    }

    public SubmitFilterEvent(int index_role) {
        this.index_role = index_role;
        isFilter = false;
    }
}
