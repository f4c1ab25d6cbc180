/*
 * Maps a row of the t_rights table to a serializable bean. The id, rights path, rights name,
 * remark and is_hide columns are persisted, while isHave is transient and starts at 0. equals and
 * hashCode compare all six fields, including the transient isHave, so two copies of the same row
 * are unequal once their isHave values differ.
 */
package com.valsarix.vm.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * The type Rights entity.
 */
@Table(name = "t_rights")
public class RightsEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * The IDENTITY strategy leaves the key to the database, so the id is assigned on insert and is
     * null on a new bean before then.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id")
    private Integer id;

    @Column(name = "rights_path")
    private String rightsPath;

    @Column(name = "rights_name")
    private String rightsName;

    @Column(name = "remark")
    private String remark;

    /**
     * Transient, so it is never read from or written to a column; it keeps its default of 0 unless
     * a caller sets it.
     */
    @Transient
    private Integer isHave = 0;

    /**
     * 隐藏不显示
     */
    @Column(name = "is_hide")
    private Integer isHide;

    public Integer getId() {
        return id;
    }

    public String getRightsPath() {
        return rightsPath;
    }

    public String getRightsName() {
        return rightsName;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getIsHave() {
        return isHave;
    }

    public Integer getIsHide() {
        return isHide;
    }

    public void setId(final Integer id) {
        this.id = id;
    }

    public void setRightsPath(final String rightsPath) {
        this.rightsPath = rightsPath;
    }

    public void setRightsName(final String rightsName) {
        this.rightsName = rightsName;
    }

    public void setRemark(final String remark) {
        this.remark = remark;
    }

    public void setIsHave(final Integer isHave) {
        this.isHave = isHave;
    }

    public void setIsHide(final Integer isHide) {
        this.isHide = isHide;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RightsEntity)) {
            return false;
        }
        final RightsEntity other = (RightsEntity) o;
        // Asking the other object's canEqual keeps equals symmetric: a subclass that overrides
        // canEqual can refuse equality in both directions.
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // Null-safe comparison: two null ids count as equal, and a null compared with a non-null
        // value does not.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) {
            return false;
        }
        final Object this$rightsPath = this.getRightsPath();
        final Object other$rightsPath = other.getRightsPath();
        if (this$rightsPath == null ? other$rightsPath != null : !this$rightsPath.equals(other$rightsPath)) {
            return false;
        }
        final Object this$rightsName = this.getRightsName();
        final Object other$rightsName = other.getRightsName();
        if (this$rightsName == null ? other$rightsName != null : !this$rightsName.equals(other$rightsName)) {
            return false;
        }
        final Object this$remark = this.getRemark();
        final Object other$remark = other.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) {
            return false;
        }
        final Object this$isHave = this.getIsHave();
        final Object other$isHave = other.getIsHave();
        if (this$isHave == null ? other$isHave != null : !this$isHave.equals(other$isHave)) {
            return false;
        }
        final Object this$isHide = this.getIsHide();
        final Object other$isHide = other.getIsHide();
        if (this$isHide == null ? other$isHide != null : !this$isHide.equals(other$isHide)) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof RightsEntity;
    }

    @Override
    public int hashCode() {
        // Each field folds in as result * 59 plus that field's hash, and a null field adds 43.
        // With all six fields null, the first step gives 1*59+43=102 and the second gives
        // 102*59+43=6061. Later steps may wrap around int silently.
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $rightsPath = this.getRightsPath();
        result = result * PRIME + ($rightsPath == null ? 43 : $rightsPath.hashCode());
        final Object $rightsName = this.getRightsName();
        result = result * PRIME + ($rightsName == null ? 43 : $rightsName.hashCode());
        final Object $remark = this.getRemark();
        result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
        final Object $isHave = this.getIsHave();
        result = result * PRIME + ($isHave == null ? 43 : $isHave.hashCode());
        final Object $isHide = this.getIsHide();
        result = result * PRIME + ($isHide == null ? 43 : $isHide.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints every field, including the transient isHave, in declaration order.
        return "RightsEntity(id=" + this.getId() + ", rightsPath=" + this.getRightsPath() + ", rightsName=" + this.getRightsName() + ", remark=" + this.getRemark() + ", isHave=" + this.getIsHave() + ", isHide=" + this.getIsHide() + ")";
    }
}
