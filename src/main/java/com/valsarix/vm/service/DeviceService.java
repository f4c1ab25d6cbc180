/*
 * Service for device records built on DeviceDao. add, edit and delete report the mapper's
 * affected-row counts as a Result holding a success flag and a message. The finders select devices
 * by equipment, system, subsystem, exact type or fuzzy name. Where deviceType is an Integer, null
 * runs the untyped DAO query and a non-null value runs the typed variant.
 */
package com.valsarix.vm.service;

import com.valsarix.vm.base.Result;
import com.valsarix.vm.dao.AircraftDao;
import com.valsarix.vm.dao.DeviceDao;
import com.valsarix.vm.entity.DeviceEntity;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

import tk.mybatis.mapper.entity.Example;

/**
 * ClassName: DeviceService
 * Description: 设备服务类
 */
@Service
public class DeviceService {

    @Resource
    private DeviceDao deviceDao;
    @Resource
    private AircraftDao aircraftDao;

    /**
     * 新增加设备信息
     * @param data
     * @return
     */
    public Result<String> add(DeviceEntity data) {
        // Clearing the id makes the database assign the key; insertSelective skips null
        // properties.
        data.setId(null);
        boolean flag = true;
        String msg = "";
        int index = deviceDao.insertSelective(data);
        if (index == 0) {
            flag = false;
            msg = "添加信息失败!";
        }else {
            msg = "添加信息成功!";
        }
        return Result.result(flag, msg, msg);
    }

    public Result<String> delete(List<Integer> ids) {
        boolean flag = true;
        String msg = "";
        // Ids are deleted one at a time. Any miss marks the whole Result failed, but later ids are
        // still processed, and each id adds its own entry to the message.
        for (Integer id : ids) {
            int index = deviceDao.deleteByPrimaryKey(id);
            if (index == 0) {
                flag = false;
                msg = msg + "删除失败!" + id + ";";
            } else {
                msg = msg + "删除成功!" + id + ";";
            }
        }
        return Result.result(flag, msg, msg);
    }

    public Result<String> edit(DeviceEntity data) {
        boolean flag = true;
        String msg = "";
        // The row must exist before updating, so a missing id is reported as "not exists" rather
        // than as a failed update.
        DeviceEntity tmpData = deviceDao.selectByPrimaryKey(data.getId());
        if (tmpData != null) {
            int index = deviceDao.updateByPrimaryKeySelective(data);
            if (index == 0) {
                flag = false;
                msg = "信息修改失败";
            } else {
                msg = "信息修改成功";
            }
        } else {
            flag = false;
            msg = "信息不存在!";
        }
        return Result.result(flag, msg, msg);
    }

    /**
     * Exact match on the deviceType property; an int cannot be null here, unlike in the finders
     * below.
     */
    public List<DeviceEntity> listAll(int deviceType) {
        Example example = new Example(DeviceEntity.class);
        example.createCriteria().andEqualTo("deviceType", deviceType);
        return deviceDao.selectByExample(example);
    }

    public List<DeviceEntity> findByEquip(Integer equipId, Integer deviceType){
        // A null deviceType returns devices of every type for that equipment; otherwise only the
        // given type is returned.
        if (deviceType != null) {
            return deviceDao.findByEquipAndType(equipId,deviceType);
        }
        return deviceDao.findByEquip(equipId);
    }

    public List<DeviceEntity> findBySys(Integer sysId, Integer deviceType){
        if (deviceType != null) {
            return deviceDao.findBySysAndType(sysId,deviceType);
        }
        return deviceDao.findBySys(sysId);
    }

    public List<DeviceEntity> findBySubSys(Integer subSysId){
        return deviceDao.findBySubSys(subSysId);
    }

    public DeviceEntity getDevice(Integer id) {
        return deviceDao.selectByPrimaryKey(id);
    }

    /**
     * 根据名称模糊查询
     * @param name
     * @return
     */
    public Result<List<DeviceEntity>> findByName(String name, Integer deviceType){
        // Null or empty names are rejected before any query, with a false flag and null data.
        if (name == null || "".equals(name)) {
            return Result.result(false, "名称不能为空", null);
        }
        if (deviceType != null) {
            // A name of "pump" with deviceType 2 calls findByNameAndType("%pump%", 2).
            return Result.success(deviceDao.findByNameAndType("%" + name + "%", deviceType));
        }
        List<DeviceEntity> list = deviceDao.findByName("%" + name + "%");
        return Result.success(list);
    }
}
