package com.valsarix.vm.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The ids of the rows that a delete call removes.
 */
public class DeleteEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<Integer> ids;

    public List<Integer> getIds() {
        return ids;
    }

    public void setIds(final List<Integer> ids) {
        this.ids = ids;
    }

    @Override
    public String toString() {
        return "DeleteEntity(ids=" + this.getIds() + ")";
    }
}
